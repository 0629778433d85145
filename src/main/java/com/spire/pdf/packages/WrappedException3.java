/*
 * A checked exception that carries a message and an optional cause kept in its own field. getCause
 * and getWrappedCause both return that field, and the one-argument constructor sets it to null.
 */
package com.spire.pdf.packages;

public class WrappedException3 extends Exception
  implements ExceptionMarker
{
  private Throwable cause;

  public WrappedException3(String message, Throwable cause)
  {
    super(message);
    this.cause = cause;
  }

  public WrappedException3(String message)
  {
    this(message, null);
  }

  public Throwable getWrappedCause()
  {
    return this.cause;
  }

  @Override
  public Throwable getCause()
  {
    return this.cause;
  }
}
