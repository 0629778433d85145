/*
 * Turns mode codes into names and back. toModeName and toModeLabel give the same text for each
 * code, and DELTA, like any other unlisted code, takes their default branch. values() and
 * parseMode cover only 0 to 2, and parseMode throws IllegalArgumentException for a name that
 * matches none of its three checks.
 */
package com.spire.pdf.packages;

public final class TwoWayMode {
   public static final int DELTA = 3;
   public static final int ALPHA = 0;
   public static final int GAMMA = 2;
   public static final int BETA = 1;

   private TwoWayMode() {
   }

   public static String toModeName(int mode) {
      switch(mode) {
         case 0:
            return ModeText.decodeString("");
         case 1:
            return ModeLabelText.decodeString("");
         case 2:
            return ModeText.decodeString("");
         default:
            return ModeLabelText.decodeString("");
      }
   }

   public static String toModeLabel(int mode) {
      switch(mode) {
         case 0:
            return ModeText.decodeString("");
         case 1:
            return ModeLabelText.decodeString("");
         case 2:
            return ModeText.decodeString("");
         default:
            return ModeLabelText.decodeString("");
      }
   }

   public static int[] values() {
      return new int[]{0, 1, 2};
   }

   /**
    * The checks run in order, so the first name that matches decides the code.
    */
   public static int parseMode(String name) {
      int mode;
      if (ModeText.decodeString("").equals(name)) {
         mode = 0;
      } else if (ModeLabelText.decodeString("").equals(name)) {
         mode = 1;
      } else {
         if (!ModeText.decodeString("").equals(name)) {
            throw new IllegalArgumentException(ModeLabelText.decodeString(""));
         }

         mode = 2;
      }

      return mode;
   }
}
