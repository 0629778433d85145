/*
 * Chainable wrapper over a ParserBuilder. Each setter forwards one option and returns this. The
 * sign methods pass a SignatureTarget with a certificate wrapper, an X509Certificate or raw bytes
 * to the builder and return its SignatureGenerator. signWithCertificate wraps the certificate in
 * an X509SignatureSource and goes through sign.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class SignatureBuilder3 {
	private ParserBuilder signer;

	public SignatureBuilder3(PdfContext2 paramPdfContext2) {
		this.signer = new ParserBuilder(paramPdfContext2);
	}

	public SignatureGenerator sign(SignatureTarget paramSignatureTarget,
			CertificateWrapper4 paramCertificateWrapper4)
			throws EncryptionException {
		return this.signer.parseDocument(paramSignatureTarget,
				paramCertificateWrapper4);
	}

	/**
	 * Forwards to setFallbackHandler, while setSignatureOptions sends the same option type to
	 * setPrimaryHandler.
	 */
	public SignatureBuilder3 setHashAlgorithm(
			SignatureOptions paramSignatureOptions) {
		this.signer.setFallbackHandler(paramSignatureOptions);
		return this;
	}

	public SignatureGenerator signWithCertificate(SignatureTarget paramSignatureTarget,
			X509Certificate paramX509Certificate)
			throws EncryptionException, CertificateEncodingException {
		return sign(paramSignatureTarget, new X509SignatureSource(
				paramX509Certificate));
	}

	public SignatureGenerator signBytes(SignatureTarget paramSignatureTarget,
			byte[] paramArrayOfByte) throws EncryptionException {
		return this.signer.parseBytes(paramSignatureTarget, paramArrayOfByte);
	}

	/**
	 * The flag is forwarded to setStrict.
	 */
	public SignatureBuilder3 setEmbedded(boolean paramBoolean) {
		this.signer.setStrict(paramBoolean);
		return this;
	}

	public SignatureBuilder3 setSignatureOptions(
			SignatureOptions paramSignatureOptions) {
		this.signer.setPrimaryHandler(paramSignatureOptions);
		return this;
	}

	/**
	 * Same scheme as PdfRuntimeException3.decodeString with a different pair of constants; a
	 * non-String argument throws ClassCastException.
	 */
	public static String decodeString(Object obj) {
		String str = (String) obj;
		int i = str.length();
		char[] arrayOfChar1 = new char[i];
		int j = i - 1;
		// decoded from the last character backwards, alternating two XOR keys
		while (j >= 0) {
			arrayOfChar1[j] = (char) (str.charAt(j) ^ 34);
			j--;
			if (j < 0)
				break;
			arrayOfChar1[j] = (char) (str.charAt(j) ^ 103);
			j--;
		}
		return new String(arrayOfChar1);
	}
}
