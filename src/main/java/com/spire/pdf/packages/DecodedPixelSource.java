/*
 * Adapts a ColorMapper to RasterDecoder. reset and skipPixels pass straight to the mapper, while
 * unpackPixels reads pixels from it one at a time and writes ARGB ints into the caller's array at
 * outputPos, advancing that position.
 */
package com.spire.pdf.packages;

public class DecodedPixelSource extends RasterDecoder {
   private final ColorMapper decoder;
   private final double maxValue;

   public DecodedPixelSource(int width, int height, int mode, Rectangle bounds, ColorMapper sampleDecoder) {
      super(width, height, mode, bounds.Clone());
      this.decoder = sampleDecoder;
      this.maxValue = 255.0;
   }

   @Override
   public void reset() {
      this.decoder.reset();
   }

   // Converts decoded samples to ARGB, undoing the alpha premultiplication.
   @Override
   public void unpackPixels(int[] output, int[] outputPos, byte[] data, int offset, int length, int count) {
      for(int n = 0; n < count; ++n) {
         // The one-element array lets readPixel report how far it read, so the next pixel starts
         // right after this one.
         int[] position = new int[]{offset};
         byte[] pixel = this.decoder.readPixel(data, position);
         offset = position[0];
         byte alpha = pixel[3];
         if(alpha == 0) {
            // Zero alpha leaves no colour to recover, so the pixel is written as 0 and the
            // division below never sees a zero.
            output[outputPos[0]++] = 0;
         } else {
            // For example, alpha 128 and red 64 give a scale of 255/128 = 1.9921875, and red
            // becomes (int)(127.5 + 0.5) = 128.
            double scale = this.maxValue / (double)(alpha & 255);
            int red = (int)((double)(pixel[0] & 255) * scale + 0.5D);
            int green = (int)((double)(pixel[1] & 255) * scale + 0.5D);
            int blue = (int)(scale * (double)(pixel[2] & 255) + 0.5D);
            // Clamped because a channel larger than alpha scales past 255.
            if(red > 255) {
               red = 255;
            }

            if(green > 255) {
               green = 255;
            }

            if(blue > 255) {
               blue = 255;
            }

            if((alpha & 255) > 255) {
               alpha = -1;
            }

            output[outputPos[0]++] = (alpha & 255) << 24 | red << 16 | green << 8 | blue;
         }
      }

   }

   @Override
   public void skipPixels(byte[] data, int offset, int length, int count) {
      this.decoder.write(data, offset, length, count);
   }
}
