/*
 * A CertificateOperation whose createCertificate returns the client certificate of the
 * HttpRequestSession passed to the constructor, read from the session on each call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public class CertificateWrapper5 extends CertificateOperation {

	public final HttpRequestSession source;
	public CertificateWrapper5(HttpRequestSession source) {
		this.source = source;
	}
	@Override
	public X509Certificate2 createCertificate()
    {
        return source.getClientCertificate();
    }
}
