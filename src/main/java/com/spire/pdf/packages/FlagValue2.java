/*
 * Four fixed instances valued 1 to 4, each reachable under a numeric name and a named alias that
 * refer to the same object. Equality and hash depend only on the int value. The private
 * constructor keeps the set closed.
 */
package com.spire.pdf.packages;

/**
 * The dash styles of a metafile pen (PS_DASH 1, PS_DOT 2, PS_DASHDOT 3,
 * PS_DASHDOTDOT 4), each under its number and its name.
 */
public class FlagValue2 {
   public static final FlagValue2 ONE = new FlagValue2(1);
   public static final FlagValue2 TWO = new FlagValue2(2);
   public static final FlagValue2 THREE = new FlagValue2(3);
   public static final FlagValue2 FOUR = new FlagValue2(4);
   public static final FlagValue2 DASH = ONE;
   public static final FlagValue2 DOT = TWO;
   public static final FlagValue2 DASH_DOT = THREE;
   public static final FlagValue2 DASH_DOT_DOT = FOUR;
   private int value;

   private FlagValue2(int value) {
      this.value = value;
   }

   public int intValue() {
      return this.value;
   }

   public boolean equals(Object obj) {
      return obj instanceof FlagValue2 && this.value == ((FlagValue2)obj).value;
   }

   public int hashCode() {
      return this.value;
   }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String value) {
        return value;
    }
}
