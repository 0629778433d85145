package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public abstract class AbstractKeyFactory extends KeyFactorySpi implements WriteContext {
	/**
	 * Builds the private key its algorithm keeps in the given private key
	 * information. Factories give this call or the converter's
	 * {@code generatePrivate}; each hands on to the other.
	 */
	public PrivateKey createPrivateKey(PrivateKeyInfo2 keyInfo) throws IOException {
		return generatePrivate(keyInfo);
	}

	/**
	 * Builds the public key its algorithm keeps in the given subject public
	 * key information. Factories give this call or the converter's
	 * {@code generatePublic}; each hands on to the other.
	 */
	public PublicKey createPublicKey(AlgorithmPair2 keyInfo) throws IOException {
		return generatePublic(keyInfo);
	}

	@Override
	public PrivateKey privateKeyOf(PrivateKeyInfo2 keyInfo) throws IOException {
		return createPrivateKey(keyInfo);
	}

	@Override
	public PublicKey publicKeyOf(AlgorithmPair2 keyInfo) throws IOException {
		return createPublicKey(keyInfo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.security.KeyFactorySpi#engineGeneratePrivate(java.
	 * security.spec.KeySpec)
	 */
	@Override
	public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
		PrivateKey privateKey = null;
		if (keySpec instanceof PKCS8EncodedKeySpec) {
			try {
				byte[] content = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
				privateKey = createPrivateKey(PrivateKeyInfo2.getInstance(content));

			} catch (Exception e) {
				throw new InvalidKeySpecException(ParameterSpec.decodeString(""));
			}
		} else {
			throw new InvalidKeySpecException(StrBuilder.xorText(""));
		}
		return privateKey;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.security.KeyFactorySpi#engineGeneratePublic(java.
	 * security.spec.KeySpec)
	 */
	@Override
	public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
		PublicKey publicKey = null;
		if (keySpec instanceof X509EncodedKeySpec) {
			try {
				byte[] content = ((X509EncodedKeySpec) keySpec).getEncoded();
				publicKey = createPublicKey(AlgorithmPair2.getInstance(content));
			} catch (Exception e) {
				throw new InvalidKeySpecException(ParameterSpec.decodeString(""));
			}
		} else {
			throw new InvalidKeySpecException(StrBuilder.xorText(""));
		}
		return publicKey;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.security.KeyFactorySpi#engineGetKeySpec(java.security.Key
	 * , java.lang.Class)
	 */
	@Override
	public KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
		if (keySpec.isAssignableFrom(PKCS8EncodedKeySpec.class)
				&& key.getFormat().equals(ParameterSpec.decodeString(""))) {
			return new PKCS8EncodedKeySpec(key.getEncoded());
		} else if (keySpec.isAssignableFrom(X509EncodedKeySpec.class)
				&& key.getFormat().equals(StrBuilder.xorText(""))) {
			return new X509EncodedKeySpec(key.getEncoded());
		}

		throw new InvalidKeySpecException(
				(new StringBuilder()).insert(0, ParameterSpec.decodeString("")).append(key).append(" ")
						.append(keySpec).toString());
	}
}
