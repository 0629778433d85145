/*
 * Converts rows of four-byte pixels into three-byte Y, Cb, Cr output using fixed-point arithmetic.
 * The constructor fills one int table with each channel's contribution for every byte value 0 to
 * 255. decodeRow then converts each pixel with nine table lookups and three shifts instead of
 * floating-point work. Table entries carry 16 fractional bits, so each summed channel is shifted
 * right by 16.
 */
package com.spire.pdf.packages;

public class RgbToYccConverter
   extends
   TileDecoder
{
   private final int[] lookupTable;
   private int channelCount = 4;
   private static final int RED_Y_OFFSET = 0;
   private static final int GREEN_Y_OFFSET = 256;
   private static final int BLUE_Y_OFFSET = 512;
   private static final int RED_CB_OFFSET = 768;
   private static final int GREEN_CB_OFFSET = 1024;
   private static final int BLUE_CB_OFFSET = 1280;
   /**
    * Red's Cr factor and blue's Cb factor are both 0.5 with the same bias, so the two share one
    * 256-entry segment.
    */
   private static final int RED_CR_OFFSET = 1280;
   private static final int GREEN_CR_OFFSET = 1536;
   private static final int BLUE_CR_OFFSET = 1792;
   private static final int SHIFT_BITS = 16;
   /**
    * Shifts Cb and Cr up by 128 so their range is 0 to 255 rather than centred on zero.
    */
   private static final int ROUNDING_BIAS = 128 << 16;
   private static final int HALF_UNIT = 65536 >> 1;
   private static final int TABLE_SIZE = 256 * 8;

   /**
    * Scales a factor by 65536 and rounds to the nearest int; for example 0.299 gives 19595 and 0.5
    * gives 32768.
    */
   private static int toFixedPoint(double pFactor)
   {
      return (int) ((65536 * pFactor) + 0.5D);
   }

   public RgbToYccConverter(int inputPixelRowLength,
                            int outputPixelRowLength,
                            int elementsPerPixel,
                            PixelFormat pixelFormat,
                            Rectangle targetBounds,
                            PixelFormat targetPixelFormat,
                            int targetElementSizeInBytes)
   {
      super(inputPixelRowLength,
         outputPixelRowLength,
         elementsPerPixel,
         pixelFormat,
         targetBounds.Clone(),
         targetPixelFormat,
         targetElementSizeInBytes);
      lookupTable = new int[TABLE_SIZE];
      for (int _i = 0; _i <= 255; _i++)
      {
         lookupTable[RED_Y_OFFSET + _i] = (_i * toFixedPoint(0.299D));
         lookupTable[GREEN_Y_OFFSET + _i] = (_i * toFixedPoint(0.587D));
         // HALF_UNIT is added once per sum, on the blue term, so that the shift by 16 rounds to
         // nearest. For Cb the extra minus one keeps exact halves from rounding up.
         lookupTable[BLUE_Y_OFFSET + _i] = ((_i * toFixedPoint(0.114D)) + HALF_UNIT);
         lookupTable[RED_CB_OFFSET + _i] = (-(_i * toFixedPoint(0.16874D)));
         lookupTable[GREEN_CB_OFFSET + _i] = (-(_i * toFixedPoint(0.33126D)));
         lookupTable[BLUE_CB_OFFSET + _i] = ((_i * toFixedPoint(0.5D)) + ROUNDING_BIAS
            + HALF_UNIT - 1);
         lookupTable[GREEN_CR_OFFSET + _i] = (-(_i * toFixedPoint(0.41869D)));
         lookupTable[BLUE_CR_OFFSET + _i] = (-(_i * toFixedPoint(0.08131D)));
      }
   }

   @Override
   public void decodeRow(byte[] in,
                             int inByteOffset,
                             int blockCountH,
                             int blockCountW,
                             int elementsPerPixel,
                             byte[] out,
                             int outByteOffset,
                             int outputPixelRowLength)
   {
      // Outer loop steps over rows, advancing the input by rowBytes each row; the inner loop
      // converts blockCountW pixels.
      for (int pixel = 0, nextRow = 0; pixel < elementsPerPixel; pixel++, nextRow += rowBytes)
      {
         int pixelIndex = inByteOffset + nextRow;
         int pixelOffset = 0;
         int outputPixelIndex = outByteOffset + pixel * outputPixelRowLength;
         while (pixelOffset < blockCountW)
         {
            // Input bytes are signed, so each index is masked with 255 to map -1 to 255.
            int r = in[pixelIndex++];
            int g = in[pixelIndex++];
            int b = in[pixelIndex++];
            // skip the fourth byte of each input pixel
            pixelIndex++;

            // Worked example: for white (255, 255, 255) the Y factors sum to 65536, giving
            // (255*65536 + 32768) >> 16 = 255. The Cb factors cancel to zero, leaving (8388608 +
            // 32767) >> 16 = 128.
            out[outputPixelIndex++] = (byte) ((lookupTable[RED_Y_OFFSET + (r & 255)]
               + lookupTable[GREEN_Y_OFFSET + (g & 255)] + lookupTable[BLUE_Y_OFFSET + (b & 255)]) >> 16);
            out[outputPixelIndex++] = (byte) ((lookupTable[RED_CB_OFFSET + (r & 255)]
               + lookupTable[GREEN_CB_OFFSET + (g & 255)] + lookupTable[BLUE_CB_OFFSET + (b & 255)]) >> 16);
            out[outputPixelIndex++] = (byte) ((lookupTable[RED_CR_OFFSET + (r & 255)]
               + lookupTable[GREEN_CR_OFFSET + (g & 255)] + lookupTable[BLUE_CR_OFFSET + (b & 255)]) >> 16);

            pixelOffset++;
         }
      }
   }
}
