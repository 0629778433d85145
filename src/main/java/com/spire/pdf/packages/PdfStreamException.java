package com.spire.pdf.packages;

public class PdfStreamException extends StreamExceptionBase {

  /**
   * Initializes a new instance of the PdfStreamException class.
   */
  public PdfStreamException() {
    super();
  }

  /**
   * Initializes a new instance of the PdfStreamException class
   *
   * @param message Error description.
   */
  public PdfStreamException(String message) {
    super(message);
  }

  /**
   * Initializes a new instance of the PdfStreamException class.
   *
   * @param message
   * @param innerException
   */
  public PdfStreamException(String message, com.spire.ms.System.Exception innerException) {
    super(message, innerException);
  }
}
