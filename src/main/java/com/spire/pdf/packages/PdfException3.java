/*
 * Checked exception that stores its cause in its own field and returns it from getCause. The
 * constructors that take no cause leave it null.
 */
package com.spire.pdf.packages;

public class PdfException3 extends Exception
{
  private Throwable cause;
  
  public PdfException3() {}
  
  public PdfException3(String message) {
    super(message);
  }
  
  public PdfException3(String message, Throwable cause) {
    super(message);
    this.cause = cause;
  }
  
  @Override
  public Throwable getCause() {
    return this.cause;
  }
}
