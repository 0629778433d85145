/*
 * Feeds FilterBase3 a GbkDecoder over the given byte source.
 */
package com.spire.pdf.packages;

public class BufferedWrapper extends FilterBase3 {
	public BufferedWrapper(ByteSource6 underlying) {
		super(new GbkDecoder(underlying));
	}
}
