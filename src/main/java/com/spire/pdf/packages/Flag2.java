/*
 * Two fixed instances, NONE and ALL, each holding a decoded string that getValue returns; the
 * constructor takes an integer code but keeps only the string.
 */
package com.spire.pdf.packages;

public final class Flag2
{
  public static final Flag2 NONE = new Flag2(0, CipherSpec2.xorText(""));

  public static final Flag2 ALL = new Flag2(1, ErrorResources.decodeString(""));

  private final String value;

  private Flag2()
  {
    this(0, ErrorResources.decodeString(""));
  }

  private Flag2(int code, String value) {
    this.value = value;
  }

  public static String getValue(Flag2 f)
  {
    return f.value;
  }
}
