/*
 * Holds one BlockInfo fixed at construction and returns it as given.
 */
package com.spire.pdf.packages;

public class PayloadHolder {
	private final BlockInfo payload;

	public PayloadHolder(BlockInfo payload) {
		this.payload = payload;
	}

	public BlockInfo getPayload() {
		return this.payload;
	}
}
