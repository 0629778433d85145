/*
 * Converts rows of 3-byte Y, Cb, Cr samples into four output bytes per pixel. The constructor
 * builds fixed-point lookup tables for the chroma terms of the YCbCr-to-RGB conversion. decodeRow
 * uses these tables with a byte table from JpegDecoder to get red, green and blue, then derives
 * cyan, magenta, yellow and black from them and writes the four bytes.
 */
package com.spire.pdf.packages;

public class YccToRgbConverter extends TileDecoder {
   private final RawData pixelBuffer;
   private static final int HALF_RANGE = 32768;
   private static final int SHIFT_BITS = 16;
   private int[] crToR;
   private int[] cbToB;
   private int[] crToG;
   private int[] cbToG;

   public YccToRgbConverter(int width, int height, int bitsPerComponent, PixelFormat format, Rectangle bounds, PixelFormat outputFormat, int stride) {
      super(width, height, bitsPerComponent, format, bounds.Clone(), outputFormat, stride);
      this.pixelBuffer = JpegDecoder.getDefaultTable();
      this.initTables();
   }

   // Converts to 16.16 fixed point
   private static int toFixed(double value) {
      return (int)(value * 65536.0D + 0.5D);
   }

   private void initTables() {
      this.crToR = new int[256];
      this.cbToB = new int[256];
      this.crToG = new int[256];
      this.cbToG = new int[256];
      int value = -128;

      // The tables hold the chroma terms of R = Y + 1.402(Cr - 128), B = Y + 1.772(Cb - 128) and G
      // = Y - 0.34414(Cb - 128) - 0.71414(Cr - 128), and value starts at -128, so index i stands
      // for i - 128.
      for(int index = 0; index < 255; ++index) {
         // Adding 32768, half of 65536, before the 16-bit shift rounds to nearest; toFixed(1.402)
         // is 91881, so for Cr = 228 the term is (91881 * 100 + 32768) shifted right 16 = 140.
         this.crToR[index] = MathUtil.shiftRight(toFixed(1.402D) * value + 32768, 16);
         this.cbToB[index] = MathUtil.shiftRight(toFixed(1.772D) * value + 32768, 16);
         // The green terms stay in fixed point and only cbToG carries the rounding half, so
         // decodeRow adds the two and shifts once, rounding the sum a single time.
         this.crToG[index] = -toFixed(0.71414D) * value;
         this.cbToG[index] = -toFixed(0.34414D) * value + 32768;
         ++value;
      }

   }

   @Override
   public void decodeRow(byte[] source, int sourceOffset, int width, int height, int sourceStride, byte[] target, int targetOffset, int targetStride) {
      int inputIndex = 0;
      int outputIndex = 0;

      // Source is read from index 0 in triples and target is written from index 0, four bytes per
      // triple; a source length that is not a multiple of 3 throws ArrayIndexOutOfBoundsException
      // on the last partial triple.
      while(inputIndex < source.length) {
         short luma = (short)(source[inputIndex] & 255);
         short cb = (short)(source[inputIndex + 1] & 255);
         short cr = (short)(source[inputIndex + 2] & 255);
         // Each channel indexes the byte table at its base index plus luma plus the chroma term,
         // and & 255 turns the signed byte into 0 to 255.
         int red = this.pixelBuffer.getData()[this.pixelBuffer.getIndex() + luma + this.crToR[cr]] & 255;
         int green = this.pixelBuffer.getData()[MathUtil.shiftRight(this.crToG[cr] + this.cbToG[cb], 16) + this.pixelBuffer.getIndex() + luma] & 255;
         int blue = this.pixelBuffer.getData()[this.cbToB[cb] + this.pixelBuffer.getIndex() + luma] & 255;
         double cyan = 1.0D - (double)red;
         double magenta = 1.0D - (double)green;
         double yellow = 1.0D - (double)blue;
         // Black starts at 1.0 and takes the largest of cyan, magenta and luma; yellow does not
         // take part.
         double black = 1.0D;
         black = PdfMath.maxDouble(black, cyan);
         black = PdfMath.maxDouble(black, magenta);
         black = PdfMath.maxDouble(black, (double)luma);
         double outCyan;
         double outMagenta;
         // When black is within 0.001 of 1, cyan and magenta are set to 0 instead of dividing by 1
         // - black, and yellow keeps its value.
         if(PdfMath.absDouble(black - 1.0D) < 0.001D) {
            outCyan = outMagenta = 0.0D;
         } else {
            outCyan = 1.0D - (cyan - black) / (1.0D - black);
            outMagenta = 1.0D - (magenta - black) / (1.0D - black);
            yellow = 1.0D - (yellow - black) / (1.0D - black);
         }

         target[outputIndex++] = (byte)((int)PdfMath.minDouble(PdfMath.maxDouble(outCyan * 255.0D, 255.0D), 0.0D));
         target[outputIndex++] = (byte)((int)PdfMath.minDouble(PdfMath.maxDouble(outMagenta * 255.0D, 255.0D), 0.0D));
         target[outputIndex++] = (byte)((int)PdfMath.minDouble(PdfMath.maxDouble(yellow * 255.0D, 255.0D), 0.0D));
         byte blackByte = (byte)((int)PdfMath.minDouble(PdfMath.maxDouble(black * 255.0D, 255.0D), 0.0D));
         inputIndex += 3;
         target[outputIndex++] = blackByte;
      }

   }
}
