/*
 * Pairs a key reader and a data block with a private asymmetric key, so that encode can transform
 * input bytes through RsaPremasterSecret.transform. The constructor throws
 * IllegalArgumentException for a null or empty key reader, a null key, a key that is not private,
 * or a key that is not a BigIntObject. Only after all checks pass are the fields stored.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class CipherFilter implements EncryptionCredentials {

	public DataBlock2 cipher;

	public PdfReader key;

	public AsymmetricKey parameters;

	public CipherFilter(DataBlock2 cipher, PdfReader key, AsymmetricKey parameters) {
		if(key == null) {
			throw new IllegalArgumentException(ImageKeyLookup.decodeString(""));
		}
		if(key.isEmpty()) {
			throw new IllegalArgumentException(MessageKeys.decodeString(""));
		}
		if(parameters == null) {
			throw new IllegalArgumentException(ImageKeyLookup.decodeString(""));
		}
		if(!parameters.isPrivate()) {
			throw new IllegalArgumentException(MessageKeys.decodeString(""));
		}
		// This message ends with the runtime class name of the rejected key.
		if(!(parameters instanceof BigIntObject)) {
			throw new IllegalArgumentException( new StringBuilder().insert(0, ImageKeyLookup.decodeString("")).append(parameters.getClass().getName()).toString());
		}
		this.cipher = cipher;
		this.key = key;
		this.parameters = parameters;
	}

	@Override
	public PdfReader getKey() {
		return this.key;
	}

	@Override
	public byte[] encode(byte[] input) throws IOException {
		// The cast here relies on the constructor's BigIntObject check.
		return RsaPremasterSecret.transform(this.cipher, ((BigIntObject) this.parameters), input);
	}

}
