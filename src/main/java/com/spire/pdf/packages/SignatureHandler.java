/*
 * Holds one PdfSignature and, on each apply, passes it with both arguments to
 * PdfSignature.handleCertified.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public class SignatureHandler extends ObservableBinding
{
  public final PdfSignature signature;

  public SignatureHandler(PdfSignature signature)
  {
    this.signature = signature;
  }

  @Override
  public void apply(Object arg, PdfObjectHolder froArg)
  {
    PdfSignature.handleCertified(this.signature, arg, froArg);
  }
}
