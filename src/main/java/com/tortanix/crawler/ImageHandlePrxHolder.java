/*
 * Mutable box whose public value field holds one ImageHandlePrx or null.
 */
package com.tortanix.crawler;

public final class ImageHandlePrxHolder {
	public ImageHandlePrxHolder() {
	}

	public ImageHandlePrxHolder(ImageHandlePrx value) {
		this.value = value;
	}

	public ImageHandlePrx value;
}
