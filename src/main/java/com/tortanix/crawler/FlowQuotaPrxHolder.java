/*
 * Mutable box whose public value field holds one FlowQuotaPrx or null.
 */
package com.tortanix.crawler;

public final class FlowQuotaPrxHolder {
	public FlowQuotaPrxHolder() {
	}

	public FlowQuotaPrxHolder(FlowQuotaPrx value) {
		this.value = value;
	}

	public FlowQuotaPrx value;
}
