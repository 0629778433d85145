package com.spire.pdf.packages;

public class FlagValue2 {
   public static final FlagValue2 ONE = new FlagValue2(1);
   public static final FlagValue2 TWO = new FlagValue2(2);
   public static final FlagValue2 THREE = new FlagValue2(3);
   public static final FlagValue2 FOUR = new FlagValue2(4);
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

    public static String decodeString(String value) {
        return value;
    }
}
