/*
 * Builds a StreamBase over a ByteSink that wraps a new DefaultCodec7.
 */
package com.spire.pdf.packages;

public class DefaultCipherProvider3 extends StreamBase {
	public DefaultCipherProvider3() {
		super(new ByteSink(new DefaultCodec7()));
	}
}
