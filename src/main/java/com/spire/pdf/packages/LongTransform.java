/*
 * Declares encoding and decoding of long values, plus a current() value.
 */
package com.spire.pdf.packages;

public abstract interface LongTransform
{
  public abstract long encode(long value);
  
  public abstract long decode(long value);
  
  public abstract long current();
}
