/*
 * Holds four integer type codes and a ShortIndexTable reference that only the private constructor
 * can set.
 */
package com.spire.pdf.packages;

public final class ContentKind2
{
  public static final int TYPE_ZERO = 0;
  public static final int TYPE_TWO = 2;
  public static final int TYPE_THREE = 3;
  public static final int TYPE_FOUR = 4;
  public final ShortIndexTable source;
  
  private ContentKind2(ShortIndexTable paramShortIndexTable)
  {
    source = paramShortIndexTable;
  }
}
