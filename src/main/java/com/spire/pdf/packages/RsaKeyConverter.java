/*
 * Converts JCA RSA key objects into this library's parameter objects, and checks algorithm
 * identifiers against a fixed list of RSA variants.
 */
package com.spire.pdf.packages;

import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeyConverter
{
	public static final ObjectIdentifier2[] knownAlgorithms = new ObjectIdentifier2[]{ PkcsObjectIds.rsaEncryption, CipherObjectIds.rsa, PkcsObjectIds.rsaOaep, PkcsObjectIds.rsaPss };

	public static boolean isKnownAlgorithm(ObjectIdentifier2 algorithm)
	{
		boolean found = false;

		// A linear scan that calls equals on the argument, so a null algorithm throws
		// NullPointerException.
		for (int i = 0; i != knownAlgorithms.length; i++)
		{
			if (algorithm.equals(knownAlgorithms[i]))
			{
				found = true;
				break;
			}
		}

		return found;
	}

	public static BigIntObject toPrivateParams(RSAPrivateKey privKey)
	{
		// CRT keys keep all eight values. Any other private key keeps only the modulus and private
		// exponent, with a first constructor argument of true, whereas public keys get false.
		if (privKey instanceof RSAPrivateCrtKey)
		{
			RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey)privKey;

			return new RsaPrivateCrtKeyParams(
				crtKey.getModulus(), crtKey.getPublicExponent(), crtKey.getPrivateExponent(),
				crtKey.getPrimeP(), crtKey.getPrimeQ(),
				crtKey.getPrimeExponentP(), crtKey.getPrimeExponentQ(),
				crtKey.getCrtCoefficient());
		}
		else
		{
			RSAPrivateKey key = (RSAPrivateKey)privKey;
			return new BigIntObject(true, key.getModulus(), key.getPrivateExponent());
		}
	}

	public static BigIntObject toPublicParams(RSAPublicKey pubKey)
	{
		return new BigIntObject(false, pubKey.getModulus(), pubKey.getPublicExponent());
	}
}
