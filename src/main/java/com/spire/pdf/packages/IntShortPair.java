/*
 * Mutable pair of an int and a short; the constructor takes the int first.
 */
package com.spire.pdf.packages;

public final class IntShortPair
{
	  public short shortValue;
	  public int intValue;
	  public IntShortPair() {}
	  public IntShortPair(int intValue, short shortValue)
	  {
	    this.shortValue = shortValue;
	    this.intValue = intValue;
	  }
}
