/*
 * Maps the int codes 0 through 7 to strings from the ModeNames and StringAccumulator decoders, and
 * maps a string back to a code.
 */
package com.spire.pdf.packages;

public final class TypeCodes10 {
   /**
    * nameOf, labelOf and codeOf convert between these codes and strings.
    */
   public static final int THREE_KIND = 3;
   public static final int SEVEN_KIND = 7;
   public static final int FOUR_KIND = 4;
   public static final int ZERO_KIND = 0;
   public static final int ONE_KIND = 1;
   public static final int SIX_KIND = 6;
   public static final int TWO_KIND = 2;
   public static final int FIVE_KIND = 5;

   private TypeCodes10() {
   }

   /**
    * Codes 0 to 6 each have a branch; 7 and every other value fall to the default string.
    */
   public static String nameOf(int code) {
      switch(code) {
      case 0:
         return ModeNames.unscramble("");
      case 1:
         return StringAccumulator.decodeText("");
      case 2:
         return ModeNames.unscramble("");
      case 3:
         return StringAccumulator.decodeText("");
      case 4:
         return ModeNames.unscramble("");
      case 5:
         return StringAccumulator.decodeText("");
      case 6:
         return ModeNames.unscramble("");
      default:
         return StringAccumulator.decodeText("");
      }
   }

   /**
    * Follows the same branch layout as nameOf, so 7 and unknown codes share the default.
    */
   public static String labelOf(int code) {
      switch(code) {
      case 0:
         return ModeNames.unscramble("");
      case 1:
         return StringAccumulator.decodeText("");
      case 2:
         return ModeNames.unscramble("");
      case 3:
         return StringAccumulator.decodeText("");
      case 4:
         return ModeNames.unscramble("");
      case 5:
         return StringAccumulator.decodeText("");
      case 6:
         return ModeNames.unscramble("");
      default:
         return StringAccumulator.decodeText("");
      }
   }

   /**
    * Lists codes 0 to 6 only; SEVEN_KIND is not included.
    */
   public static int[] allCodes() {
      return new int[]{0, 1, 2, 3, 4, 5, 6};
   }

   /**
    * Tests the name against each decoded string in order and returns the first match, so it never
    * returns 7; a name matching none throws IllegalArgumentException.
    */
   public static int codeOf(String name) {
      if (ModeNames.unscramble("").equals(name)) {
         return 0;
      } else if (StringAccumulator.decodeText("").equals(name)) {
         return 1;
      } else if (ModeNames.unscramble("").equals(name)) {
         return 2;
      } else if (StringAccumulator.decodeText("").equals(name)) {
         return 3;
      } else if (ModeNames.unscramble("").equals(name)) {
         return 4;
      } else if (StringAccumulator.decodeText("").equals(name)) {
         return 5;
      } else if (ModeNames.unscramble("").equals(name)) {
         return 6;
      } else {
         throw new IllegalArgumentException(StringAccumulator.decodeText(""));
      }
   }
}
