/*
 * Adapts a CipherBuilder2 and an algorithm identifier to EncryptedStream2. Key parameters pair the
 * identifier with the builder's secret key, streams are wrapped with the builder's cipher, and
 * getKeyInfo returns the identifier unchanged.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

import javax.crypto.CipherOutputStream;

public class EncryptionFactory implements EncryptedStream2 {

	public final CipherBuilder2 keyHolder;

	public final AlgorithmIdentifier2 context;

	public EncryptionFactory(CipherBuilder2 builder, AlgorithmIdentifier2 identifier2) {
		keyHolder = builder;
		context = identifier2;
	}

	@Override
	public KeyParams2 createKeyParams() {
		return new SecretKeyParams(NameValuePair2.fromObject(this.context), CipherBuilder2.secretKeyOf(this.keyHolder));
	}

	@Override
	public OutputStream wrapOutput(OutputStream outStream) {
		// Bytes written pass through the builder's cipher before reaching outStream, and closing
		// the returned stream finishes the cipher.
		return new CipherOutputStream(outStream, CipherBuilder2.cipherOf(this.keyHolder));
	}

	@Override
	public AlgorithmIdentifier2 getKeyInfo() {
		return this.context;
	}
}
