/*
 * A certificate callback that refuses every certificate: validate returns false whatever
 * certificate and values it gets, and the stored owner is not consulted.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

public class RejectingCertValidator extends CertCallbackBase
{
	public final PdfDocument4 owner;

	public RejectingCertValidator(PdfDocument4 owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean validate(X509Certificate certificate, int[] values)
	{
		return false;
	}
}
