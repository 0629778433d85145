/*
 * Holds ZIP record signatures as int and long constants, some further numeric constants, and a
 * string decoder.
 */
package com.spire.pdf.packages;

public class ZipConstants
{
  public static final int LOCAL_FILE_HEADER_SIG = 67324752;
  public static final int CENTRAL_FILE_HEADER_SIG = 33639248;
  public static final int DATA_DESCRIPTOR_SIG = 134695760;
  public static final long END_OF_CENTRAL_DIR_SIG = 101010256L;
  public static final long ZIP64_END_OF_CENTRAL_DIR_SIG = 101075792L;
  public static final long ZIP64_END_OF_CENTRAL_LOCATOR_SIG = 117853008L;

  public static final int VERSION_A = 26126;
  public static final int VERSION_B = 26127;
  public static final int VERSION_C = 26128;
  public static final long SPANNING_SIG = 808471376L;
  public static final int ATTR_MASK_A = 192;
  public static final int ATTR_MASK_B = 128;

  // XOR-decodes from the end, alternating keys 0x1C and 0x6E
  public static String decode(Object value) {
    String s = (String)value;
    int l = s.length();
    char[] c = new char[l];
    // Characters are taken in pairs from the end, so in an odd-length string index 0 gets 0x1C and
    // in an even-length string 0x6E; a value that is not a String fails the cast with
    // ClassCastException.
    for (int i = l - 1; i >= 0; i--)
    { c[i] = (char)(s.charAt(i--) ^ 0x1C);
      if (i < 0) break;
      c[i] = (char)(s.charAt(i) ^ 0x6E); }
    return new String(c);
  }
}
