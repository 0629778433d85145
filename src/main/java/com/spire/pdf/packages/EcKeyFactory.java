/*
 * Builds elliptic-curve public and private keys from encoded key infos, key specs or other EC
 * keys, and gives each one this factory's algorithm name and config. Encoded infos are accepted
 * only when their algorithm identifier equals LookupTree.ecOid. Key types and spec types that it
 * does not recognise go to the superclass, except in key translation, which throws. For keys
 * without curve parameters, the conversion back to specs uses the default domain parameters from
 * the static CryptoProvider.configLock rather than this instance's config.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

public class EcKeyFactory extends AbstractKeyFactory implements WriteContext
{
	public String algorithm;
	public ConfigLock config;

	public EcKeyFactory(String algorithm, ConfigLock config)
	{
		this.algorithm = algorithm;
		this.config = config;
	}

	@Override
	public PublicKey generatePublic(AlgorithmPair2 publicKeyInfo) throws IOException
	{
		ObjectIdentifier2 algOid = publicKeyInfo.getAlgorithm().getObjectId();

		// Any other identifier causes an IOException whose message embeds that identifier.
		if (algOid.equals(LookupTree.ecOid))
		{
			return new EcPublicKey(algorithm, publicKeyInfo, config);
		}
		else
		{
			throw new IOException(new StringBuilder().insert(0, StringDecoderD.decodeString("")).append(algOid).append(AbstractDocumentWriter.decodeString("")).toString());
		}
	}

	@Override
	public PrivateKey generatePrivate(PrivateKeyInfo2 privKeyInfo) throws IOException
	{
		ObjectIdentifier2 algOid = privKeyInfo.getPrivateKeyAlgorithm().getObjectId();

		if (algOid.equals(LookupTree.ecOid))
		{
			return new EcPrivateKey(algorithm, privKeyInfo, config);
		}
		else
		{
			throw new IOException(new StringBuilder().insert(0, StringDecoderD.decodeString("")).append(algOid).append(AbstractDocumentWriter.decodeString("")).toString());
		}
	}

	@Override
	public PrivateKey engineGeneratePrivate(KeySpec keySpec)
			throws InvalidKeySpecException
	{
		// Only these two spec types are handled here; every other spec is left to the superclass
		// to accept or reject.
		if (keySpec instanceof BigIntValue)
		{
			return new EcPrivateKey(algorithm, (BigIntValue)keySpec, config);
		}
		else if (keySpec instanceof ECPrivateKeySpec)
		{
			return new EcPrivateKey(algorithm, (ECPrivateKeySpec)keySpec, config);
		}

		return super.engineGeneratePrivate(keySpec);
	}

	@Override
	public PublicKey engineGeneratePublic(KeySpec keySpec)
			throws InvalidKeySpecException
	{
		if (keySpec instanceof PublicKeyInfo)
		{
			return new EcPublicKey(algorithm, (PublicKeyInfo)keySpec, config);
		}
		else if (keySpec instanceof ECPublicKeySpec)
		{
			return new EcPublicKey(algorithm, (ECPublicKeySpec)keySpec, config);
		}

		return super.engineGeneratePublic(keySpec);
	}

	@Override
	public KeySpec engineGetKeySpec(Key key, Class eccClass)
			throws InvalidKeySpecException
	{
		// isAssignableFrom is true when the requested class is the spec class or a supertype of
		// it. So a request for KeySpec.class with an ECPublicKey matches this first branch and
		// returns an ECPublicKeySpec; branch order decides such cases.
		if (eccClass.isAssignableFrom(ECPublicKeySpec.class)
				&& key instanceof ECPublicKey)
		{
			ECPublicKey eckey = (ECPublicKey)key;

			if (eckey.getParams() != null)
				return new ECPublicKeySpec(eckey.getW(), eckey.getParams());
			else
			{
				// key carries no parameters: use the configured defaults
				DomainParameterSpec dpSpec = CryptoProvider.configLock.getDefaultParameters();
				// Builds a curve from the default curve and seed, then wraps it together with the
				// defaults into a standard parameter spec.
				ECParameterSpec params = EcCurves.createEcParameterSpec(EcCurves.createCurve(dpSpec.getCurve(), dpSpec.getSeed()), dpSpec);

				return new ECPublicKeySpec(eckey.getW(), params);
			}
		}
		else if (eccClass.isAssignableFrom(ECPrivateKeySpec.class)
				&& key instanceof ECPrivateKey)
		{
			ECPrivateKey eckey = (ECPrivateKey)key;

			if (eckey.getParams() != null)
				return new ECPrivateKeySpec(eckey.getS(), eckey.getParams());

			else
			{
				// key carries no parameters: use the configured defaults
				DomainParameterSpec dpSpec = CryptoProvider.configLock.getDefaultParameters();
				ECParameterSpec params = EcCurves.createEcParameterSpec(EcCurves.createCurve(dpSpec.getCurve(), dpSpec.getSeed()), dpSpec);

				return new ECPrivateKeySpec(eckey.getS(), params);
			}
		}
		else if (eccClass.isAssignableFrom(PublicKeyInfo.class)
				&& key instanceof ECPublicKey)
		{
			ECPublicKey eckey = (ECPublicKey)key;

			if (eckey.getParams() != null)
				return new PublicKeyInfo(EcCurves.encodePoint(eckey.getParams(), eckey.getW(), false), EcCurves.toDomainParameters(eckey.getParams(), false));

			else
			{
				// key carries no parameters: use the configured defaults
				DomainParameterSpec dpSpec = CryptoProvider.configLock.getDefaultParameters();

				// The configured default domain parameters stand in for the missing key parameters
				// in the result.
				return new PublicKeyInfo(EcCurves.encodePoint(eckey.getParams(), eckey.getW(), false), dpSpec);
			}
		}
		else if (eccClass.isAssignableFrom(BigIntValue.class)
				&& key instanceof ECPrivateKey)
		{
			ECPrivateKey eckey = (ECPrivateKey)key;

			if (eckey.getParams() != null)
				return new BigIntValue(eckey.getS(), EcCurves.toDomainParameters(eckey.getParams(), false));
			else
			{
				// key carries no parameters: use the configured defaults
				DomainParameterSpec dpSpec = CryptoProvider.configLock.getDefaultParameters();

				return new BigIntValue(eckey.getS(), dpSpec);
			}
		}

		return super.engineGetKeySpec(key, eccClass);
	}

	@Override
	public Key engineTranslateKey(Key key)
			throws InvalidKeyException
	{
		// Any ECPublicKey or ECPrivateKey from another provider is rewrapped with this factory's
		// config; other key types reach the InvalidKeyException below.
		if (key instanceof ECPublicKey)
		{
			return new EcPublicKey((ECPublicKey)key, config);
		}
		else if (key instanceof ECPrivateKey)
		{
			return new EcPrivateKey((ECPrivateKey)key, config);
		}

		throw new InvalidKeyException(AbstractDocumentWriter.decodeString(""));
	}
}
