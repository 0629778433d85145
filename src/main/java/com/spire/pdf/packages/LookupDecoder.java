package com.spire.pdf.packages;

/**
 * Decodes TIFF pixels of one sample whose depth is not 1, 2, 4 or 8 bits: the sample reader reads
 * each sample as it is packed, and the sample is looked up in the colour table (grey levels or
 * palette colours).
 */
public class LookupDecoder extends RasterDecoder {
   private final int[] table;
   private final ColorMapper decoder;

   public LookupDecoder(int bitsPerPixel, int offsetX, int offsetY, int[] table, Rectangle bounds, ColorMapper sampleDecoder) {
      super(bitsPerPixel, offsetX, offsetY, bounds.Clone());
      this.table = table;
      this.decoder = sampleDecoder;
   }

   @Override
   public void reset() {
      this.decoder.reset();
   }

   @Override
   public void unpackPixels(int[] output, int[] outputPos, byte[] data, int offset, int length, int count) {
      int[] position = new int[]{offset};
      for (int n = 0; n < count; ++n) {
         int sample = this.decoder.readSamples(data, position)[0];
         output[outputPos[0]++] = this.table[sample];
      }
   }

   @Override
   public void skipPixels(byte[] data, int offset, int length, int count) {
      this.decoder.write(data, offset, length, count);
   }
}
