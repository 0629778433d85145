/*
 * ValidatorFactory whose factory methods each create a fresh builder bound to one JCA Provider, so
 * every verifier and the default cipher context come from that provider.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class JcaVerifierProvider extends ValidatorFactory {
	public final CalculatorProvider calculatorProvider;
	private final Provider provider2;

	public JcaVerifierProvider(CalculatorProvider calculatorProvider, Provider provider) {
		// The base class gets the calculator provider and null as its second argument; the
		// calculator provider is also kept in a public field here.
		super(calculatorProvider, null);
		this.calculatorProvider = calculatorProvider;
		this.provider2 = provider;
	}

	@Override
	public DocumentFactory forPublicKey(PublicKey key) throws CryptoException3 {
		return (new DocumentFactoryBuilder()).withProvider(this.provider2).buildFromKey(key);
	}

	@Override
	public DocumentFactory forKey(CertificateWrapper4 reference) throws CryptoException3, CertificateException {
		return (new DocumentFactoryBuilder()).withProvider(this.provider2).buildFromReference(reference);
	}

	/**
	 * Unlike the other three methods this uses a cipher builder rather than a document factory
	 * builder, but with the same provider.
	 */
	@Override
	public PdfContext2 forDefault() throws CryptoException3 {
		return (new CipherBuilder3()).withProvider(this.provider2).build();
	}

	@Override
	public DocumentFactory forCertificate(X509Certificate certificate) throws CryptoException3 {
		return (new DocumentFactoryBuilder()).withProvider(this.provider2).buildFromCertificate(certificate);
	}
}
