/*
 * Plain mutable holder of one long and two int fields.
 */
package com.spire.pdf.packages;

public final class LongIntRecord
{
  public long timestamp;
  public int major;
  public int minor;
}
