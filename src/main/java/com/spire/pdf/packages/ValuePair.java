/*
 * Mutable holder pairing an int count with a double ratio; it has no behaviour.
 */
package com.spire.pdf.packages;

public class ValuePair {
  public int count;

  public double ratio;
}
