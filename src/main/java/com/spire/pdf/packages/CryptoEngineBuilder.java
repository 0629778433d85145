/*
 * Collects the settings for a symmetric encryptor: key source, optional key length, random source
 * and cipher provider; build passes the builder and those settings to SymmetricEncryptor. Each
 * with-method replaces one setting and returns this; the two provider setters overwrite each
 * other, so the last call wins.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoEngineBuilder {
	private final ObjectIdentifier2 keySource;
	private final int keyLength;
	private SecureRandom random;
	private CipherHolder engineFactory = new CipherHolder(new DefaultCipherProvider());

	public CryptoEngineBuilder(ObjectIdentifier2 keySource) {
		// A key length of -1 is passed on when none is given.
		this(keySource, -1);
	}

	public CryptoEngineBuilder(ObjectIdentifier2 keySource, int keyLength) {
		this.keySource = keySource;
		this.keyLength = keyLength;
	}

	public static CipherHolder getEngineFactory(CryptoEngineBuilder builder) {
		return builder.engineFactory;
	}

	public DocumentContext2 build() throws StreamException {
		return new SymmetricEncryptor(this, this.keySource, this.keyLength, this.random);
	}

	public CryptoEngineBuilder withProviderName(String provider) {
		this.engineFactory = new CipherHolder(new NamedProviderEngine(provider));
		return this;
	}

	public CryptoEngineBuilder withRandom(SecureRandom random) {
		this.random = random;
		return this;
	}

	public CryptoEngineBuilder withProvider(Provider provider) {
		this.engineFactory = new CipherHolder(new ProviderEngine(provider));
		return this;
	}
}
