/*
 * A CodecFilter built on a BlockCipherCore around an AesEngine; it adds no behaviour of its own.
 */
package com.spire.pdf.packages;

public class DefaultEncoderChain extends CodecFilter {
	public DefaultEncoderChain() {
		super(new BlockCipherCore(new AesEngine()));
	}
}
