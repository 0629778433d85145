/*
 * Plain mutable holder of eight public long fields, without behaviour.
 */
package com.spire.pdf.packages;

public final class LongRecord2
{
  public long offset;
  public long length;
  public long start;
  public long end;
  public long min;
  public long max;
  public long step;
  public long count;
}
