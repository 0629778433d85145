/*
 * Cipher builder around a secret key: the key is wrapped in a KeyWrapper2 engine, and each setter
 * forwards to that engine and returns this for chaining.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

public class SymmetricCipherBuilder extends CipherBuilderBase {
	public SymmetricCipherBuilder(EncryptedKeyInfo2 keyInfo, SecretKey key) {
		super(keyInfo, new KeyWrapper2(key));
	}

	public SymmetricCipherBuilder(byte[] keyIdentifier, SecretKey key) {
		// Key info is made from the identifier alone, with its other two parts null.
		this(new EncryptedKeyInfo2(keyIdentifier, null, null), key);
	}

	public SymmetricCipherBuilder setCipherName(String name) {
		((KeyWrapper2) this.engine).withProviderName(name);
		return this;
	}

	public SymmetricCipherBuilder setRandom(SecureRandom random) {
		((KeyWrapper2) this.engine).withRandom(random);
		return this;
	}

	public SymmetricCipherBuilder setProvider(Provider provider) {
		((KeyWrapper2) this.engine).withProvider(provider);
		return this;
	}
}
