/*
 * Converts between DSA key objects, their encoded key infos and standard key specs. Encoded
 * private and public infos are accepted only when DsaKeyFactory reports their algorithm identifier
 * as supported, and are then wrapped in the local key types. Spec and translation requests handle
 * the DSA cases here and hand any other spec type to the superclass. Translation rewraps any DSA
 * public or private key and rejects everything else.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

public class DsaKeyFactory2 extends AbstractKeyFactory {

	@Override
	public PrivateKey createPrivateKey(PrivateKeyInfo2 keyInfo) throws IOException {
		ObjectIdentifier2 oid = keyInfo.getAlgorithmIdentifier().getAlgorithm();
		// An unsupported identifier raises an IOException whose message embeds the rejected
		// identifier.
		if (!DsaKeyFactory.isSupportedAlgorithm(oid)) {
			throw new IOException(ArrayUtils.decodeString("") + oid +
					Polynomial.decodeString(""));
		}
		return new DsaPrivateKeyImpl2(keyInfo);
	}

	@Override
	public PublicKey createPublicKey(AlgorithmPair2 subjectKeyInfo) throws IOException {
		ObjectIdentifier2 oid = subjectKeyInfo.getAlgorithm().getAlgorithm();
		if (!DsaKeyFactory.isSupportedAlgorithm(oid)) {
			throw new IOException(ArrayUtils.decodeString("") + oid +
					Polynomial.decodeString(""));
		}
		return new DsaPublicKeyImpl2(subjectKeyInfo);
	}

	@Override
	public PrivateKey engineGeneratePrivate(KeySpec keySpec)
			throws InvalidKeySpecException
	{
		if (keySpec instanceof DSAPrivateKeySpec) {
			return new DsaPrivateKeyImpl2((DSAPrivateKeySpec) keySpec);
		} else {
			return super.engineGeneratePrivate(keySpec);
		}
	}

	@Override
	public PublicKey engineGeneratePublic(KeySpec keySpec)
			throws InvalidKeySpecException
	{
		if (keySpec instanceof DSAPublicKeySpec) {
			return new DsaPublicKeyImpl2((DSAPublicKeySpec) keySpec);
		} else {
			return super.engineGeneratePublic(keySpec);
		}
	}

	@Override
	public KeySpec engineGetKeySpec(Key key, Class keySpecCls)
			throws InvalidKeySpecException
	{
		KeySpec result;
		// Because isAssignableFrom is used, a caller may ask for KeySpec itself or for
		// DSAPublicKeySpec; either way a public key yields a DSAPublicKeySpec built from y and the
		// p, q and g parameters.
		if (keySpecCls.isAssignableFrom(DSAPublicKeySpec.class) &&
				key instanceof DSAPublicKey) {
			DSAPublicKey dsaPublicKey = (DSAPublicKey) key;
			result = new DSAPublicKeySpec(dsaPublicKey.getY(), dsaPublicKey.getParams().getP(), dsaPublicKey.getParams().getQ(), dsaPublicKey.getParams().getG());
		} else if (keySpecCls.isAssignableFrom(DSAPrivateKeySpec.class) &&
				key instanceof DSAPrivateKey) {
			DSAPrivateKey dsaPrivateKey = (DSAPrivateKey) key;
			result = new DSAPrivateKeySpec(dsaPrivateKey.getX(), dsaPrivateKey.getParams().getP(), dsaPrivateKey.getParams().getQ(), dsaPrivateKey.getParams().getG());
		} else {
			// This branch is reached when the requested class and the key type do not pair up,
			// such as a private spec asked for a public key.
			result = super.engineGetKeySpec(key, keySpecCls);
		}
		return result;
	}

	@Override
	public Key engineTranslateKey(Key key) throws InvalidKeyException {
		// Public is tested before private; a key implementing neither interface falls through to
		// InvalidKeyException.
		if (key instanceof DSAPublicKey) {
			return new DsaPublicKeyImpl2((DSAPublicKey) key);
		} else if (key instanceof DSAPrivateKey) {
			return new DsaPrivateKeyImpl2((DSAPrivateKey) key);
		}
		throw new InvalidKeyException(Polynomial.decodeString(""));
	}
}
