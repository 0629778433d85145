/*
 * Holds the UTF-16 surrogate ranges and converts between a supplementary code point and its high
 * and low surrogate pair. In decimal, high units run from 55296 to 56319 and low units from 56320
 * to 57343.
 */
package com.spire.pdf.packages;

public class Surrogates
{
  public static final char MIN_SURROGATE = '\uD800';
  public static final char LOW_SURROGATE_LAST = '\uDFFF';
  public static final char HIGH_SURROGATE_START = '\uD800';
  public static final char HIGH_SURROGATE_END = '\uDBFF';
  public static final char LOW_SURROGATE_START = '\uDC00';
  public static final char LOW_SURROGATE_END = '\uDFFF';
  public static final int SUPPLEMENTARY_MIN = 65536;
  public static final int MAX_CODE_POINT = 1114111;

  private Surrogates()
  {
  }

  public static boolean isHighSurrogate(int value)
  {
    return (55296 <= value) && (value <= 56319);
  }

  public static boolean isSurrogate(int value)
  {
    return (55296 <= value) && (value <= 57343);
  }

  public static boolean isLowSurrogate(int value)
  {
    return (56320 <= value) && (value <= 57343);
  }

  public static char lowSurrogateOf(int codePoint)
  {
    assert (isSupplementary(codePoint));
    // Keeps the low 10 bits of codePoint - 65536, so U+1F600 gives 0xF600 and the low unit 0xDE00.
    // The assert checks only when assertions are enabled; otherwise the input is masked without a
    // check.
    return (char)(0xDC00 | codePoint - 65536 & 0x3FF);
  }

  public static char highSurrogateOf(int codePoint)
  {
    assert (isSupplementary(codePoint));
    // Keeps bits 10 to 19 of codePoint - 65536. For U+1F600, 0xF600 >> 10 is 0x3D, which gives the
    // high unit 0xD83D.
    return (char)(0xD800 | codePoint - 65536 >> 10 & 0x3FF);
  }

  public static boolean isSupplementary(int codePoint)
  {
    return (codePoint >= 65536) && (codePoint <= 1114111);
  }

  public static int toCodePoint(char high, char low)
  {
    assert ((isHighSurrogate(high)) && (isLowSurrogate(low)));
    // Reverses the split: 0xD83D and 0xDE00 give (0x3D << 10 | 0x200) + 65536 = 0x1F600.
    return ((high & 0x3FF) << 10 | low & 0x3FF) + 65536;
  }
}
