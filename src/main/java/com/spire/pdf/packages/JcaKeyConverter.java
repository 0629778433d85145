/*
 * Turns encoded key structures into JCA PublicKey, PrivateKey or KeyPair objects. It finds a
 * KeyFactory by algorithm name and feeds it X.509 public-key or PKCS #8 private-key specs built
 * from the encoded bytes. The factory comes from a replaceable helper, which the setters swap to
 * use a named or given provider. Any failure comes back as a ChainedIOException that wraps the
 * cause and appends its message.
 */
package com.spire.pdf.packages;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class JcaKeyConverter {
	/**
	 * Static map shared by all instances, from algorithm object identifiers to JCA algorithm
	 * names.
	 */
	private static final Map algorithmNames = new HashMap();

	/**
	 * Until setProvider or setProviderName is called, factories come from DefaultCipherProvider.
	 */
	private CipherProvider helper = new DefaultCipherProvider();

	static {
		algorithmNames
				.put(AlgorithmOids.childRsa, ImageDimensions.decodeString(""));
		algorithmNames.put(Config2.RSA_ALGORITHM_NAME, "RSA");
		algorithmNames.put(AlgorithmOids.idDsa, "DSA");
	}

	private KeyFactory getKeyFactory(AlgorithmIdentifier2 algorithm)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		ObjectIdentifier2 algOid = algorithm.copyName();

		// An identifier with no entry in the map falls back to its own dotted id string, so the
		// helper is asked for a factory under that id.
		String algName = (String) algorithmNames.get(algOid);
		if (algName == null) {
			algName = algOid.getId();
		}

		return helper.createKeyFactory(algName);
	}

	public PublicKey toPublicKey(AlgorithmPair2 keyInfo)
			throws ChainedIOException {
		try {
			KeyFactory keyFact = getKeyFactory(keyInfo.getAlgorithm());

			// Public keys are decoded as X.509 SubjectPublicKeyInfo bytes.
			return keyFact.generatePublic(new X509EncodedKeySpec(keyInfo
					.getEncoded()));
		} catch (Exception e) {
			throw new ChainedIOException(ImageDimensions.decodeString("")
					+ e.getMessage(), e);
		}
	}

	public KeyPair toKeyPair(PdfContext3 keyPair) throws ChainedIOException {
		try {
			// The algorithm is read from the private part only, and that one factory decodes both
			// halves, so both must use the same algorithm.
			KeyFactory keyFact = getKeyFactory(keyPair.getSecondary()
					.getAlgorithmIdentifier());

			return new KeyPair(keyFact
					.generatePublic(new X509EncodedKeySpec(keyPair.getPrimary()
							.getEncoded())), keyFact
					.generatePrivate(new PKCS8EncodedKeySpec(keyPair
							.getSecondary().getEncoded())));
		} catch (Exception e) {
			throw new ChainedIOException(MessageTable.decodeString("")
					+ e.getMessage(), e);
		}
	}

	public JcaKeyConverter setProviderName(String providerName) {
		// The new helper is used for every later conversion on this object, and returning this
		// lets the call be chained.
		this.helper = new ProviderCryptoFactory(providerName);

		return this;
	}

	public PrivateKey toPrivateKey(PrivateKeyInfo2 keyInfo)
			throws ChainedIOException {
		try {
			KeyFactory keyFact = getKeyFactory(keyInfo
					.getAlgorithmIdentifier());

			// Private keys are decoded as PKCS #8 bytes.
			return keyFact.generatePrivate(new PKCS8EncodedKeySpec(keyInfo
					.getEncoded()));
		} catch (Exception e) {
			throw new ChainedIOException(MessageTable.decodeString("")
					+ e.getMessage(), e);
		}
	}

	public JcaKeyConverter setProvider(Provider provider) {
		this.helper = new ProviderEngine(provider);

		return this;
	}
}
