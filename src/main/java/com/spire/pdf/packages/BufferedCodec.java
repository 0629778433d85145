/*
 * Builds the base cipher provider from an AES engine wrapped in a TwoPassCipher, passing 8 as the
 * second argument.
 */
package com.spire.pdf.packages;

public class BufferedCodec extends CipherProviderBase {
	public BufferedCodec() {
		super(new TwoPassCipher(new AesEngine()), 8);
	}
}
