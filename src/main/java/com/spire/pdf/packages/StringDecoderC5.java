/*
 * Static helpers for packed 32-bit ARGB colors, with alpha in bits 24–31, red in 16–23, green in
 * 8–15 and blue in 0–7, plus conversion to and from ColorInfo. createBuffer allocates a pixel
 * array for a rectangle, shrinking the rectangle after each OutOfMemoryError, and respects the
 * shared maxPixels limit set through setMaxPixels. decodeString reverses a character xor that uses
 * two alternating keys.
 */
package com.spire.pdf.packages;

public class StringDecoderC5 {
   /**
    * Upper bound on pixels per buffer; zero or a negative value means no limit. The field is
    * static, so the limit applies to every caller.
    */
   private static int maxPixels;

   public static byte getGreen(int argb) {
      return (byte)(argb >>> 8 & 255);
   }

   public static ColorInfo colorFromArgb(int alpha, int red, int green, int blue) {
      return new ColorInfo(red, green, blue, alpha);
   }

   public static byte getBlue(int argb) {
      return (byte)(argb >>> 0 & 255);
   }

   /**
    * Mutates bounds while retrying, so the caller's rectangle may end up smaller; the bitmap
    * receives a clone of the final size.
    */
   public static PixelBitmap createBuffer(Rectangle bounds) {
      int[] pixels = null;
      int divisor = 2;

      // shrinks the requested area until the pixel array can be allocated
      while(pixels == null) {
         try {
            int pixelCount = bounds.getWidth() * bounds.getHeight();
            if (getMaxPixels() > 0 && pixelCount > getMaxPixels()) {
               throw new MemoryExhaustedError();
            }

            pixels = ArrayUtils3.newIntArray(pixelCount);
         } catch (OutOfMemoryError error) {
            // Height is cut first, by a divisor that doubles after each failure: a height of 100
            // goes to 50, then 12, then 1. Once height reaches 1 the divisor resets, so width is
            // halved next, then divided by 4, 8 and so on.
            if (bounds.getHeight() > 1) {
               bounds.setHeight(bounds.getHeight() / divisor);
               if (bounds.getHeight() <= 1) {
                  bounds.setHeight(1);
                  divisor = 1;
               }
            } else {
               if (bounds.getWidth() <= 1) {
                  // A 1×1 request that still fails ends the loop by rethrowing the error.
                  throw error;
               }

               bounds.setWidth(bounds.getWidth() / divisor);
               if (bounds.getWidth() < 1) {
                  bounds.setWidth(1);
               }
            }

            divisor <<= 1;
         }
      }

      return new PixelBitmap(bounds.Clone(), pixels);
   }

   /**
    * Each argument is masked to 8 bits, so out-of-range values wrap instead of spilling into a
    * neighboring channel; packArgb(255, 1, 2, 3) is 0xFF010203.
    */
   public static int packArgb(int alpha, int red, int green, int blue) {
      return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | (blue & 255) << 0;
   }

   public static int toPacked(ColorInfo color) {
      return color.toArgb();
   }

   public static String decodeString(Object value) {
      String text = (String)value;
      char[] chars = new char[text.length()];
      // The last character always uses key 2, so for a length of 3 the keys from index 2 down are
      // 2, 38, 2.
      int index = chars.length - 1;

      // walks backwards, alternating the xor keys 2 and 0x26
      while(index >= 0) {
         chars[index] = (char)(text.charAt(index--) ^ 2);
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index--) ^ 38);
      }

      return new String(chars);
   }

   public static ColorInfo colorFromRgb(int red, int green, int blue) {
      return new ColorInfo(red, green, blue, 255);
   }

   public static void setMaxPixels(int value) {
      maxPixels = value;
   }

   public static byte getRed(int argb) {
      return (byte)(argb >>> 16 & 255);
   }

   public static ColorInfo colorFromPacked(int argb) {
      // Unsigned shifts keep the alpha byte from being sign-extended.
      return colorFromArgb(argb >>> 24 & 255, argb >>> 16 & 255, argb >>> 8 & 255, argb & 255);
   }

   public static byte getAlpha(int argb) {
      return (byte)(argb >>> 24 & 255);
   }

   public static ColorInfo copyColor(ColorInfo color) {
      return new ColorInfo(color.toArgb(), true);
   }

   public static int getMaxPixels() {
      return maxPixels;
   }

   public static int packRgb(int red, int green, int blue) {
      return packArgb(255, red, green, blue);
   }
}
