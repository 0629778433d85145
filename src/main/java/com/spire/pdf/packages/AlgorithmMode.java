/*
 * Maps integer algorithm-mode codes to strings and back. nameOf and labelOf each pick a string
 * through the same switch. fromName compares a label against those strings in a fixed order,
 * returns the code of the first one that matches, and throws IllegalArgumentException when none
 * match.
 */
package com.spire.pdf.packages;

/**
 * Algorithm-mode codes mapped to and from their names.
 */
public final class AlgorithmMode {

  public static final int ZERO  = 0;
  public static final int ONE   = 1;
  public static final int TWO   = 2;
  public static final int THREE = 3;
  public static final int FOUR  = 4;

  private AlgorithmMode() {
  }

  public static String nameOf(int code) {
    switch (code) {
      case ZERO:  return "";
      case ONE:   return NamedRangeBase.decodeXorString("");
      case TWO:   return XorStringDecoder4.decodeString("");
      case THREE: return NamedRangeBase.decodeXorString("");
      // Every code outside ZERO to THREE, including FOUR and negative values, gets this branch's
      // string.
      default:
        return XorStringDecoder4.decodeString("");
    }
  }

  public static String labelOf(int code) {
    switch (code) {
      case ZERO:  return "";
      case ONE:   return NamedRangeBase.decodeXorString("");
      case TWO:   return XorStringDecoder4.decodeString("");
      case THREE: return NamedRangeBase.decodeXorString("");
      default:
        return XorStringDecoder4.decodeString("");
    }
  }

  public static int[] all() {
    return new int[]{ZERO, ONE, TWO, THREE};
  }

  public static int fromName(String label) {
    // The checks run in order, so if two branches yield equal strings, the earlier code wins.
    if ("".equals(label))                                           return ZERO;
    if (NamedRangeBase.decodeXorString("").equals(label))           return ONE;
    if (XorStringDecoder4.decodeString("").equals(label))           return TWO;
    if (NamedRangeBase.decodeXorString("").equals(label))           return THREE;
    throw new IllegalArgumentException(XorStringDecoder4.decodeString(""));
  }
}
