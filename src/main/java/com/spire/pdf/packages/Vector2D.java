/*
 * Holds a mutable pair of doubles, x and y, which default to 0.0. The class also has two static
 * string helpers: one XORs each character with a key chosen by position, and the other returns its
 * input unchanged.
 */
package com.spire.pdf.packages;

public class Vector2D {
   private double valueX;
   private double valueY;

   public Vector2D() {
   }

   public Vector2D(double x, double y) {
      this.valueX = x;
      this.valueY = y;
   }

   /**
    * The argument must be a String, or the cast throws, and the output has the same length. Keys
    * are chosen by distance from the end. For length 3, indices 2 and 0 are XORed with 98 and
    * index 1 with 115.
    */
   public static String decodeText(Object encoded) {
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int i = length - 1;

      // walks backwards, alternating two XOR keys
      while(i >= 0) {
         char current = text.charAt(i);
         int next = i - 1;
         chars[i] = (char)(current ^ 98);
         // Reached when the length is odd, after the first character has been handled.
         if (next < 0) {
            break;
         }

         i = next - 1;
         chars[next] = (char)(text.charAt(next) ^ 115);
      }

      return new String(chars);
   }

   public double getValueX() {
      return this.valueX;
   }

   public void setValueX(double x) {
      this.valueX = x;
   }

   public void setValueY(double y) {
      this.valueY = y;
   }

   public double getValueY() {
      return this.valueY;
   }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
