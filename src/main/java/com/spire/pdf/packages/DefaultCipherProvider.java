/*
 * Hands out JCA engine objects by algorithm name, with one factory method per engine type. Each
 * method is a direct call to that engine class's static getInstance, with no provider named. Code
 * written against the CipherProvider interface gets these objects without calling getInstance
 * itself, and no state is kept between calls.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Has no fields, so one instance can serve every caller; each lookup goes through the JCA's
 * registered providers in their preference order.
 */
public class DefaultCipherProvider implements CipherProvider {

	@Override
	public Mac createMac(String algorithm) throws NoSuchAlgorithmException {
		// Each factory method returns a new engine object, and an unknown name shows up as the
		// checked NoSuchAlgorithmException rather than as null.
		return Mac.getInstance(algorithm);
	}

	@Override
	public KeyPairGenerator createKeyPairGenerator(String algorithm)
			throws NoSuchAlgorithmException {
		return KeyPairGenerator.getInstance(algorithm);
	}

	@Override
	public SecretKeyFactory createSecretKeyFactory(String algorithm)
			throws NoSuchAlgorithmException {
		return SecretKeyFactory.getInstance(algorithm);
	}

	@Override
	public KeyFactory createKeyFactory(String algorithm)
			throws NoSuchAlgorithmException {
		return KeyFactory.getInstance(algorithm);
	}

	@Override
	public MessageDigest createMessageDigest(String algorithm)
			throws NoSuchAlgorithmException {
		return MessageDigest.getInstance(algorithm);
	}

	@Override
	public Cipher createCipher(String algorithm) throws NoSuchAlgorithmException,
			NoSuchPaddingException {
		// The argument is a transformation, either a bare algorithm or algorithm/mode/padding; an
		// unsupported padding part raises NoSuchPaddingException.
		return Cipher.getInstance(algorithm);
	}

	@Override
	public Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
		return Signature.getInstance(algorithm);
	}

	@Override
	public AlgorithmParameters createAlgorithmParameters(String algorithm)
			throws NoSuchAlgorithmException {
		return AlgorithmParameters.getInstance(algorithm);
	}

	@Override
	public CertificateFactory createCertificateFactory(String algorithm)
			throws NoSuchAlgorithmException, CertificateException {
		// Here the argument is a certificate type, and an unsupported type is reported through
		// CertificateException.
		return CertificateFactory.getInstance(algorithm);
	}

	@Override
	public KeyAgreement createKeyAgreement(String name)
			throws NoSuchAlgorithmException {
		return KeyAgreement.getInstance(name);
	}

	@Override
	public KeyGenerator createKeyGenerator(String name)
			throws NoSuchAlgorithmException {
		return KeyGenerator.getInstance(name);
	}

	@Override
	public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String name)
			throws NoSuchAlgorithmException {
		return AlgorithmParameterGenerator.getInstance(name);
	}
	
}
