/*
 * Mutable holder of three long values, two of them with names.
 */
package com.spire.pdf.packages;

public final class StreamInfo2
{
	  public long firstValue;
	  public String firstName;
	  public long secondValue;
	  public String secondName;
	  public long thirdValue;
	  public StreamInfo2() {}
}
