/*
 * Mutable box whose public value field holds one ItemFieldsPrx or null.
 */
package com.tortanix.crawler;

public final class ItemFieldsPrxHolder {
	public ItemFieldsPrxHolder() {
	}

	public ItemFieldsPrxHolder(ItemFieldsPrx value) {
		this.value = value;
	}

	public ItemFieldsPrx value;
}
