/*
 * Holds one TagParams value, set only by a private constructor, alongside the int constants 0, 2,
 * 3 and 4.
 */
package com.spire.pdf.packages;

public final class TagSet
{
  public static final int NONE = 0;
  public static final int SHORT = 2;
  public static final int MEDIUM = 3;
  public static final int LONG = 4;
  public final TagParams params;
  
  private TagSet(TagParams tagParams)
  {
    params = tagParams;
  }
}
