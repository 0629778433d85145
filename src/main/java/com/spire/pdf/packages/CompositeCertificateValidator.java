/*
 * Runs a certificate through every validator listener registered on a change notifier. It stops at
 * the first listener that rejects the certificate, and all listeners write into the same errors
 * array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.List;

public class CompositeCertificateValidator extends CertCallbackBase
{
  public final ChangeNotifier validators;
  
  public CompositeCertificateValidator(ChangeNotifier notifier) {
    this.validators = notifier;
  }
  
  @Override
  public boolean isValid(X509Certificate certificate, int[] errors) {
    // The starting value comes from TypeUtil's default for boolean. When the notifier has no
    // listeners, that default is what the method returns.
    boolean bool = TypeUtil.defaultValue(TypeUtil.boxedType(boolean.class), boolean.class).booleanValue();
    for (CertCallbackBase certCallbackBase : (List<CertCallbackBase>) ChangeNotifier.getListeners(this.validators)) {
      // Each result overwrites the previous one, so the return value is the verdict of the last
      // validator that ran.
      bool = certCallbackBase.isValid(certificate, errors);
      if (!bool)
        break;
    }
    return bool;
  }
}
