package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Parses a <code>CertificateWrapper4</code> into an
 * <code>X509Certificate</code>, using a configurable certificate source.
 * 
 */
public class CertificateParser {

	private CertificateSource provider = new DefaultCertificateSource();

	public CertificateParser() {
		super();
		this.provider = new DefaultCertificateSource();
	}

	public static String decodeString(Object input) {
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		// walk backwards, alternating the two xor keys
		int index = length - 1;
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x36);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x2f);
		}
		return new String(chars);
	}

	/**
	 * Sets the provider name.
	 * 
	 * @param providerName
	 *            the name of the required provider.
	 * @return this object, for chaining.
	 */
	public CertificateParser withSource(String providerName) {
		this.provider = new NamedCertificateSource(providerName);
		return this;
	}

	/**
	 * Parses a certificate from a CertificateWrapper4.
	 * 
	 * @param ref
	 *            the CertificateWrapper4
	 * @return the X509Certificate object parsed from <code>ref</code>.
	 * @throws CertificateException
	 *             if <code>ref</code> could not be parsed
	 */
	public X509Certificate parseCertificate(CertificateWrapper4 ref)
			throws CertificateException {

		try {
			X509Certificate cert = (X509Certificate) provider.createFactory(StringCipherB2.decodeString(""))
					.generateCertificate(new ByteArrayInputStream(ref.toDer()));
			return cert;
		} catch (IOException ioe) {
			throw new CertificateParseException(this, StringDecoderC4.decodeString("")
					+ ioe.getMessage(), ioe);
		} catch (NoSuchProviderException nsp) {
			throw new CertificateProviderException(this, StringCipherB2.decodeString("")
					+ nsp.getMessage(), nsp);
		}
		
	}

	/**
	 * Sets the Provider used for parsing.
	 * 
	 * @param provider
	 *            a specific Provider to be used to parse the certificate.
	 * @return this object, for chaining.
	 */
	public CertificateParser withProvider(Provider provider) {
		this.provider = new ProviderCertificateSource(provider);
		return this;
	}

}
