/*
 * Holds a width-by-height grid of floats. It copies only the first width*height input values and
 * works out once the middle index of a row and of a column. Clones and copyValues each hand out a
 * separate array.
 */
package com.spire.pdf.packages;

public class FloatMatrix implements Cloneable {
   private int width;
   private int height;
   public float[] values;
   private final int halfWidth;
   private final int halfHeight;

   public FloatMatrix(int width, int height, float[] values) {
      int numElements = width * height;
      // Values beyond width*height are ignored, and too few values throw IllegalArgumentException.
      if (values.length < numElements) {
         throw new IllegalArgumentException(Messages8.translate(ExtendedPkixParameters.decodeString("")));
      } else {
         this.width = width;
         this.height = height;
         this.values = new float[numElements];
         System.arraycopy(values, 0, this.values, 0, numElements);
         // Integer division rounds down, so width 5 gives 2, the middle column, and width 4 gives
         // 1.
         this.halfWidth = (width - 1) / 2;
         this.halfHeight = (height - 1) / 2;
      }
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getWidth() {
      return this.width;
   }

   @Override
   public Object clone() {
      // Cloning goes through the constructor, so the clone gets its own copy of values.
      return new FloatMatrix(this.width, this.height, this.values);
   }

   public final int getHalfHeight() {
      return this.halfHeight;
   }

   /**
    * A null target gets a new array. A non-null target must hold at least values.length floats, or
    * arraycopy throws.
    */
   public final float[] copyValues(float[] target) {
      if (target == null) {
         target = new float[this.values.length];
      }

      System.arraycopy(this.values, 0, target, 0, this.values.length);
      return target;
   }

   public final int getHalfWidth() {
      return this.halfWidth;
   }

   /**
    * Works back from the last character, XORing it with 17 and the one before it with 84, and
    * keeps alternating.
    */
   public static String unscramble(Object obj) {
      String string = (String)obj;
      int length = string.length();
      char[] res = new char[length];
      int i = length - 1;

      while(i >= 0) {
         int next = i - 1;
         res[i] = (char)(string.charAt(i) ^ 17);
         if (next < 0) {
            break;
         }

         i = next - 1;
         res[next] = (char)(string.charAt(next) ^ 84);
      }

      return new String(res);
   }

    public static String decodeString(String value) {
        return value;
    }
}
