/*
 * Builds a CodecFilter over a BlockCipherCore that wraps an AesEngine, with no other setup.
 */
package com.spire.pdf.packages;

public class DefaultFontContext extends CodecFilter { 
	public DefaultFontContext() {
		super(new BlockCipherCore(new AesEngine()));
	}
}
