/*
 * Passes security objects to the base encoder after each constructor converts them with
 * toEngineObject. JCA certificates and CRLs become wrapper sources. A key pair reduces to its
 * private key, and private and public keys are rebuilt from their encoded bytes. Two package types
 * are wrapped, and any other object passes through unchanged.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class KeyMaterialHolder extends PayloadEncoder
{
	private Object source;
	private Provider provider;
	private String algorithm;
	private SecureRandom random;
	private char[] password;

	public KeyMaterialHolder(Object data) throws IOException {
		super(toEngineObject(data));
	}

	public KeyMaterialHolder(Object data, ByteFilter filter) throws IOException {
		super(toEngineObject(data), filter);
	}

	// Converts JCA certificates, CRLs and keys into the encoder's own objects.
	private static Object toEngineObject(Object obj) throws IOException
	{
		if (obj instanceof X509Certificate)
		{
			try
			{
				obj = new X509SignatureSource((X509Certificate)obj);
			}
			catch (CertificateEncodingException e)
			{
				// Encoding failures surface as an unchecked IllegalArgumentException carrying the
				// cause's text, so constructors declare only IOException.
				throw new IllegalArgumentException(CertificateErrorText.decode("") + e.toString());
			}
		}
		else if (obj instanceof X509CRL)
		{
			try
			{
				obj = new X509CrlSource((X509CRL)obj);
			}
			catch (CRLException e)
			{
				throw new IllegalArgumentException(CrlErrorText.decode("") + e.toString());
			}
		}
		else if (obj instanceof KeyPair)
		{
			// Recursing on the private key treats a pair exactly like its private key; the public
			// half is not kept.
			obj = toEngineObject(((KeyPair)obj).getPrivate());
		}
		else if (obj instanceof PrivateKey)
		{
			obj = PrivateKeyInfo2.fromEncoded(((Key)obj).getEncoded());
		}
		else if (obj instanceof PublicKey)
		{
			obj = AlgorithmPair2.fromEncoded(((PublicKey)obj).getEncoded());
		}
		else if (obj instanceof CertPathCandidate)
		{
			obj = new ElementWrapper((CertPathCandidate)obj);
		}
		else if (obj instanceof DataStructure)
		{
			obj = new StructureWrapper(((DataStructure)obj).getData());
		}

		return obj;
	}
}
