/*
 * Tests a string by mode. Mode 1 accepts equalsNullSafe matches, or any non-null input when the
 * pattern is null. Mode 2 uses equalsOption with option 3, and any other mode accepts every input.
 */
package com.spire.pdf.packages;

public class StringFilter
{
  private String pattern;
  private int mode;
  public StringFilter(String pattern, int mode)
  {
    this.mode = mode;
    this.pattern = pattern;
  }
  public boolean matches(String input)
  {
    if (mode == 1)
    {
      return (pattern == null && input != null) || StringUtils2.equalsNullSafe(pattern, input);
    }
    else
    {
      if (mode == 2)
      {
        return StringUtils2.equalsOption(pattern, input, (short) 3);
      }
    }
    return true;
  }
}
