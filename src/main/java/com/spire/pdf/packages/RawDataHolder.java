/*
 * Pairs a byte array with shared parameters passed to the base class, and getData returns the same
 * array reference it was given.
 */
package com.spire.pdf.packages;

public class RawDataHolder extends KeyHolderSpec {
	private byte[] data;

	public RawDataHolder(byte[] data, TreeParams sharedParams) {
		super(sharedParams);
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
