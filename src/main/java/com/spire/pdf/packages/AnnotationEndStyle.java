/*
 * Maps annotation end styles, held as int constants, to display names and back. toStyleName and
 * toStyleLabel return the same text for each code, taking some names from literals and others from
 * decodeString calls on LineStyleText and EndStyleText. parseStyle turns those names back into
 * codes, and values() lists the codes it can produce. decodeString here undoes a two-key XOR on a
 * string, one character at a time.
 */
package com.spire.pdf.packages;

public final class AnnotationEndStyle {
   public static final int DIAMOND = 2;
   public static final int R_OPEN_ARROW = 7;
   public static final int SQUARE = 8;
   public static final int BUTT = 6;
   public static final int CIRCLE = 1;
   public static final int DEFAULT = 0;
   public static final int R_CLOSED_ARROW = 9;
   /**
    * UNSPECIFIED has no case of its own and is left out of values(), so toStyleName and
    * toStyleLabel reach it only through their default branch.
    */
   public static final int UNSPECIFIED = 12;
   public static final int NONE = 5;
   public static final int CLOSED_ARROW = 4;
   public static final int SLASH = 10;
   public static final int BLANK = 11;
   public static final int OPEN_ARROW = 3;

   private AnnotationEndStyle() {
   }

   public static String toStyleName(int style) {
      switch(style) {
         case 0:
            return "Default";
         case 1:
            return "Circle";
         case 2:
            return LineStyleText.decodeString("");
         case 3:
            return EndStyleText.decodeString("");
         case 4:
            return LineStyleText.decodeString("");
         case 5:
            return "None";
         case 6:
            return EndStyleText.decodeString("");
         case 7:
            return LineStyleText.decodeString("");
         case 8:
            return "Square";
         case 9:
            return EndStyleText.decodeString("");
         case 10:
            return LineStyleText.decodeString("");
         case 11:
            return "";
         // The default branch covers 12 and any code outside 0 to 11, negatives included.
         default:
            return EndStyleText.decodeString("");
      }
   }

   public static String toStyleLabel(int style) {
      switch(style) {
         case 0:
            return "Default";
         case 1:
            return "Circle";
         case 2:
            return LineStyleText.decodeString("");
         case 3:
            return EndStyleText.decodeString("");
         case 4:
            return LineStyleText.decodeString("");
         case 5:
            return "None";
         case 6:
            return EndStyleText.decodeString("");
         case 7:
            return LineStyleText.decodeString("");
         case 8:
            return "Square";
         case 9:
            return EndStyleText.decodeString("");
         case 10:
            return LineStyleText.decodeString("");
         case 11:
            return "";
         default:
            return EndStyleText.decodeString("");
      }
   }

   /**
    * Codes 0 to 11 in order, the same range parseStyle can return.
    */
   public static int[] values() {
      return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
   }

   /**
    * Tries each name in order and returns the code of the first one equal to the input, so a name
    * shared by two branches maps to the lower code. Input that matches none of them, including the
    * literal in the last branch, throws IllegalArgumentException; UNSPECIFIED is never returned.
    */
   public static int parseStyle(String name) {
      int style;
      if ("Default".equals(name)) {
         style = 0;
      } else if ("Circle".equals(name)) {
         style = 1;
      } else if (LineStyleText.decodeString("").equals(name)) {
         style = 2;
      } else if (EndStyleText.decodeString("").equals(name)) {
         style = 3;
      } else if (LineStyleText.decodeString("").equals(name)) {
         style = 4;
      } else if ("None".equals(name)) {
         style = 5;
      } else if (EndStyleText.decodeString("").equals(name)) {
         style = 6;
      } else if (LineStyleText.decodeString("").equals(name)) {
         style = 7;
      } else if ("Square".equals(name)) {
         style = 8;
      } else if (EndStyleText.decodeString("").equals(name)) {
         style = 9;
      } else if (LineStyleText.decodeString("").equals(name)) {
         style = 10;
      } else {
         if (!"".equals(name)) {
            throw new IllegalArgumentException(EndStyleText.decodeString(""));
         }

         style = 11;
      }

      return style;
   }

   // Decodes text by XOR-ing characters with alternating keys, starting from the last one.
   public static String decodeString(Object encoded) {
      // The cast throws ClassCastException when the argument is not a String.
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int index = length - 1;

      while(index >= 0) {
         char current = text.charAt(index);
         int next = index - 1;
         // The key depends on distance from the end: the last character and every second one
         // before it are XOR-ed with 12, the rest with 100. For three characters, indices 2 and 0
         // use 12 and index 1 uses 100; 'A' (65) at the last index gives 65 ^ 12 = 77, which is
         // 'M'.
         chars[index] = (char)(current ^ 12);
         // The loop leaves here once the first character is done, which happens when the length is
         // odd; with an even length it ends through the loop condition instead.
         if (next < 0) {
            break;
         }

         index = next - 1;
         chars[next] = (char)(text.charAt(next) ^ 100);
      }

      return new String(chars);
   }
}
