/*
 * Error subclass with a message and an optional cause; being an Error, it is unchecked and escapes
 * catch (Exception) blocks.
 */
package com.spire.pdf.packages;

public class PdfError
  extends Error
{
  private static final long serialVersionUID = 74132770414881L;
  
  public PdfError(String message)
  {
    super(message);
  }
  
  public PdfError(String message, Throwable cause)
  {
    super(message, cause);
  }
}
