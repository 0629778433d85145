/*
 * An exception type whose four constructors pass the message and cause to the base, and each set
 * the same HResult, -2146233087.
 */
package com.spire.pdf.packages;

public class PdfException2 extends com.spire.ms.System.Exception {
  public PdfException2() {
    super(ErrorText2.decodeString(""));
    super.setHResult(-2146233087);
  }

  public PdfException2(String message) {
    super(message);
    super.setHResult(-2146233087);
  }

  public PdfException2(String message, Throwable innerException) {
    super(message, innerException);
    super.setHResult(-2146233087);
  }

  public PdfException2(Throwable innerException) {
    super(innerException);
    super.setHResult(-2146233087);
  }
}
