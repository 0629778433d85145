/*
 * Scales an image by area averaging when setHints enables it, and otherwise forwards pixels
 * unchanged to ResamplingFilter. In averaging mode, each source pixel is spread over output
 * columns and rows in integer units, and channel sums are weighted by the overlap. Once an output
 * row has its full weight, it is divided by one output pixel's area and sent to target. Rows must
 * arrive top to bottom: outputRow and pendingWeight carry a partly filled output row between
 * calls, and a call with y 0 starts again at output row 0.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class WeightedResampler extends ResamplingFilter {
   private static final ColorModel DEFAULT_MODEL = ColorModel.getDefault();
   private static final int FLAG_MASK = 6;
   private long[] alphaSum;
   private long[] redSum;
   private long[] greenSum;
   private long[] blueSum;
   private int[] outputPixels;
   private int totalWeight;
   private int outputRow;
   private int pendingWeight;
   /**
    * Stays true until setHints asks for both bits of 6; pixels delivered before then are forwarded
    * unchanged.
    */
   private boolean passThrough = true;
   private boolean initialized = false;

   public WeightedResampler(int width, int height) {
      super(width, height);
   }

   // Accumulates area-weighted channel sums and emits an output row once its weight is complete.
   private void accumulate(int x, int y, int w, int h, ColorModel model, Object pixels, int offset, int scansize) {
      if(!this.initialized) {
         this.allocateBuffers();
      }

      int outRow;
      int remaining;
      if(y == 0) {
         remaining = this.sourceHeight;
         outRow = 0;
      } else {
         outRow = this.outputRow;
         remaining = this.pendingWeight;
      }

      // Each source row is worth targetHeight units and each output row sourceHeight units. step
      // takes the smaller remainder, so one source row can be split across two output rows.
      int rowWeight = this.targetHeight;
      int srcRow = y;

      while(srcRow < y + h) {
         int step;
         if(rowWeight < remaining) {
            step = rowWeight;
         } else {
            step = remaining;
         }

         int srcX = 0;
         // Horizontally, a source pixel spans targetWidth units and an output pixel spans
         // sourceWidth units. For example, 3 source pixels into 2 give pixel 0 weight 2 in column
         // 0, pixel 1 weight 1 in each column, and pixel 2 weight 2 in column 1, so each column
         // gets 3 units times step.
         int srcRemaining = this.targetWidth;
         int destRemaining = this.sourceWidth;
         int destX = 0;

         while(srcX < w) {
            int span;
            if(srcRemaining < destRemaining) {
               span = srcRemaining;
            } else {
               span = destRemaining;
            }

            int weight = span * step;
            // Byte pixels are masked to 0..255 before packArgb; int pixels are passed as they are.
            int argb = model.packArgb(pixels instanceof int[] ? ((int[])pixels)[offset + srcX]
                  : ((byte[])pixels)[offset + srcX] & 255);
            this.alphaSum[destX] += (argb >>> 24) * weight;
            this.redSum[destX] += ((argb >> 16) & 255) * weight;
            this.greenSum[destX] += ((argb >> 8) & 255) * weight;
            this.blueSum[destX] += (argb & 255) * weight;
            srcRemaining -= span;
            destRemaining -= span;
            if(srcRemaining == 0) {
               srcRemaining = this.targetWidth;
               ++srcX;
            }

            if(destRemaining == 0) {
               destRemaining = this.sourceWidth;
               ++destX;
            }
         }

         rowWeight -= step;
         remaining -= step;
         if(rowWeight == 0) {
            ++srcRow;
            rowWeight = this.targetHeight;
            offset += scansize;
         }

         // The output row still lacks weight, so reading source rows continues.
         if(remaining != 0) {
            continue;
         }

         for(int i = 0; i < this.targetWidth; ++i) {
            // totalWeight is sourceWidth times sourceHeight, the units one output pixel covers, so
            // each quotient is the mean channel value.
            int alpha = (int) (this.alphaSum[i] / this.totalWeight) & 255;
            int red = (int) (this.redSum[i] / this.totalWeight) & 255;
            int green = (int) (this.greenSum[i] / this.totalWeight) & 255;
            int blue = (int) (this.blueSum[i] / this.totalWeight) & 255;
            this.outputPixels[i] = alpha << 24 | red << 16 | green << 8 | blue;
         }

         this.target.setIntPixels(0, outRow, this.targetWidth, 1, DEFAULT_MODEL, this.outputPixels, 0, this.targetWidth);
         remaining = this.sourceHeight;
         // Sums are cleared only after a row is emitted, so partial weight carries across calls.
         Arrays.fill(this.alphaSum, 0);
         Arrays.fill(this.redSum, 0);
         Arrays.fill(this.greenSum, 0);
         Arrays.fill(this.blueSum, 0);
         ++outRow;
      }

      this.outputRow = outRow;
      this.pendingWeight = remaining;
   }

   private void allocateBuffers() {
      this.alphaSum = new long[this.targetWidth];
      this.redSum = new long[this.targetWidth];
      this.greenSum = new long[this.targetWidth];
      this.blueSum = new long[this.targetWidth];
      this.outputPixels = new int[this.targetWidth];
      // The same outputPixels array is refilled and passed to target for every row, and it is also
      // kept in the inherited cachedBuffer.
      this.cachedBuffer = this.outputPixels;
      this.totalWeight = this.sourceWidth * this.sourceHeight;
      this.initialized = true;
   }

   @Override
   public void setIntPixels(int x, int y, int w, int h, ColorModel model, int[] pixels, int offset, int scansize) {
      if(this.passThrough) {
         super.setIntPixels(x, y, w, h, model, pixels, offset, scansize);
      } else {
         this.accumulate(x, y, w, h, model, pixels, offset, scansize);
      }

   }

   @Override
   public void setBytePixels(int x, int y, int w, int h, ColorModel model, byte[] pixels, int offset, int scansize) {
      if(this.passThrough) {
         super.setBytePixels(x, y, w, h, model, pixels, offset, scansize);
      } else {
         this.accumulate(x, y, w, h, model, pixels, offset, scansize);
      }

   }

   @Override
   public void setHints(int hints) {
      super.setHints(hints);
      // Averaging is on only when both bits of 6 are set; for example, hints 6 or 14 enable it,
      // and hints 2 does not.
      this.passThrough = (hints & 6) != 6;
   }
}
