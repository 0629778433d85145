/*
 * Supplies an asymmetric key taken from the certificate fixed at construction. getAlgorithmKey
 * converts that stored certificate to an X509Certificate2 when it is not one already, and returns
 * the key object that certificate yields.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public class CertificateKeyProvider extends KeyProvider {

	
	public final CertValidatorFactory provider;
	public final X509Certificate certificate;
	
	public CertificateKeyProvider(CertValidatorFactory provider,
			X509Certificate certificate)
	{
		super();
		this.provider = provider;
		this.certificate = certificate;
	}

	@Override
	public AsymmetricAlgorithm getAlgorithmKey(
			X509Certificate certificate,
			String algorithmName) 
	{	
		// The stored certificate is used as it is when the cast succeeds; a null cast result leads
		// to wrapping it in a new X509Certificate2.
		X509Certificate2 cert = TypeCast.tryCast(this.certificate, X509Certificate2.class);
				
		if(cert == null) {
			cert = new X509Certificate2(this.certificate);
		}		
			
		return cert != null ? cert.toAsymmetricAlgorithm() : null;
	}

}
