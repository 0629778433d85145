/*
 * Builds the base from a CipherStreamAdapter around a GcmBlockCipher2 over an AES engine.
 */
package com.spire.pdf.packages;

public class DefaultFilterStream extends Base {
	public DefaultFilterStream() {
		super(new CipherStreamAdapter(new GcmBlockCipher2(new AesEngine())));
	}
}
