/*
 * Declares a named byte transform that also exposes a data array.
 */
package com.spire.pdf.packages;

public interface ByteFilter {
	public byte[] transform(byte[] input) throws ChainedIOException;

	public String getName();

	public byte[] getData();

}
