/*
 * Certificate callback that builds a chain where it can and leaves the decision to the callback
 * the stored CertValidatorFactory supplies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public class CertificateFilter2 extends CertCallbackBase
{
  public final CertValidatorFactory verifier;

  public CertificateFilter2(CertValidatorFactory verifier)
  {
    this.verifier = verifier;
  }

  @Override
  public boolean validate(X509Certificate certificate, int[] flags)
  {
    // Only X509Certificate2 instances get a built chain; any other certificate reaches the
    // callback with a null chain.
    CertChain chain = null;
    if (TypeUtil.isInstanceOf(certificate, X509Certificate2.class)) {
      chain = new CertChain();
      chain.build((X509Certificate2)certificate);
    }

    // Only whether flags has elements matters: an empty array gives 0, any other gives 4.
    int flag = 0;
    if (flags.length > 0) flag = 4;
    return CertValidatorFactory.getCallback(this.verifier).validate(this, certificate, chain, flag);
  }
}
