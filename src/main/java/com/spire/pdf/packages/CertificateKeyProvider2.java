/*
 * Supplies the asymmetric key for a certificate. getKey returns the result of WRa() when the
 * certificate is an X509Certificate2, and null otherwise; it ignores the algorithm string. The
 * validator passed in is only stored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public class CertificateKeyProvider2 extends KeyProviderBase
{
	public final CertificateValidator2 provider;


	public CertificateKeyProvider2(CertificateValidator2 provider)
	{
		super();
		this.provider = provider;
	}

	@Override
	public AsymmetricAlgorithm getKey(X509Certificate xCert, String algs) {
		
	    X509Certificate2 cert = TypeUtil.tryCast(xCert, X509Certificate2.class);
		
		return (cert == null) ? null : cert.WRa();
	}
	 

}
