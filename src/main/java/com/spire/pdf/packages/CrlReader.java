/*
 * Reads an X509CRL from a SignedContainer's bytes using a CertificateFactory taken from a
 * replaceable CryptoHelper. The helper starts as DefaultCryptoHelper, and setProviderName or
 * setProvider swaps it for a name- or Provider-based helper. readCrl uses whichever helper is
 * current, and it wraps I/O, provider and certificate failures in CrlContextException, keeping the
 * cause.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;

public class CrlReader
{
	private CryptoHelper factory;

	public CrlReader() {
		super();
		factory = new DefaultCryptoHelper();
	}

	// Decodes a string by XOR-ing its characters, from the end, alternately with 0x78 and 0x5A.
	public static String unscramble(Object s) {
		final String str = (String)s;
		final char[] cArray1 = new char[str.length()];
		// Each pass handles two characters going down: for length 3, index 2 gets 0x78, index 1
		// gets 0x5A and index 0 gets 0x78, and the break then stops the pass before index -1.
		for (int i = (cArray1.length - 1); i >= 0; --i)
		{
			cArray1[i] = (char)(str.charAt(i) ^ '\u0078');
			--i;
			if (i < 0)
				break;
			cArray1[i] = (char)(str.charAt(i) ^ '\u005a');
		}
		return new String(cArray1);
	}

	/**
	 * Each setter replaces the current helper, so the last one called before readCrl wins; both
	 * return this so calls can be chained.
	 */
	public CrlReader setProviderName(final String providerName) {
		this.factory = new NamedCryptoHelper(providerName);
		return this;
	}

	public X509CRL readCrl(final SignedContainer input) throws CRLException {
		try {

			final CertificateFactory keyFactory = this.factory.createCertificateFactory(CertStrings.decode(""));
			return (X509CRL)keyFactory.generateCRL(new ByteArrayInputStream(input.getBytes()));
		}
		catch (IOException __IO__) {

			throw new CrlContextException(this, LabelDecoder.decode("") + __IO__.getMessage(), __IO__);

		}
		catch (NoSuchProviderException __NSPE__) {

			throw new CrlContextException(this, CertStrings.decode("") + __NSPE__.getMessage(), __NSPE__);

		}
		catch (CertificateException __CE__) {

			throw new CrlContextException(this, LabelDecoder.decode("") + __CE__.getMessage(), __CE__);
		}
	}

	public CrlReader setProvider(final Provider provider) {
		factory = new ProviderCryptoHelper(provider);
		return this;
	}
}
