/*
 * Builds a matcher key from the distinguished name of a certificate's issuer, re-reading the
 * issuer principal's encoded form.
 */
package com.spire.pdf.packages;

import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class IssuerNameKey extends ItemMatcher {

	public IssuerNameKey(X509Certificate cert) {
		this(cert.getIssuerX500Principal());
	}

	public IssuerNameKey(X500Principal issuer) {
		super(DistinguishedName.getInstance(issuer.getEncoded()));
	}

}
