/*
 * Turns a certificate check into an error bitmask and passes it, with the built chain, to the
 * owner's validation callback, whose answer is returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public class CertChainChecker extends CertCallbackBase {
	public final CertValidatorFactory owner;

	public CertChainChecker(CertValidatorFactory owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public boolean validate(X509Certificate cert, int[] additional)
	{
		CertChain chain = new CertChain();
		X509Certificate2 certificate2 = TypeUtil.tryCast(cert, X509Certificate2.class);
		if (certificate2 == null)
		{
			certificate2 = new X509Certificate2(cert);
		}
		if (!CertEnvironment.isRevocationCheckEnabled())
		{
			chain.getChainPolicy().setRevocationMode(0);
		}
		int errors = 0;
		for (int code : additional)
		{
			// Two specific incoming codes set bits 1 and 2, and continue skips the default, so
			// every other code sets bit 4.
			switch (code)
			{
			case -2146762490:
				errors |= 1;
				continue;
			case -2146762481:
				errors |= 2;
				continue;
			default:
				errors |= 4;
			}
		}
        chain.build(certificate2);
		CertStatus[] statuses = chain.getChainStatus();
		for (CertStatus status : statuses)
		{
			if (status.getStatus() != 0)
			{
				// A nonzero chain status that has bit 0x10000 counts like the first incoming code
				// and sets bit 1; any other nonzero status sets bit 4.
				if ((status.getStatus() & 0x10000) != 0)
				{
					errors |= 1;
				}
				else
				{
					errors |= 4;
				}
			}
		}
		return CertValidatorFactory.getValidationCallback(this.owner).invoke(this, cert, chain, errors);
	}
}
