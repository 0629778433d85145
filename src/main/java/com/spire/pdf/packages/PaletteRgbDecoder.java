package com.spire.pdf.packages;

/**
 * Decodes TIFF pixels of red, green and blue samples of any bit depth: each
 * sample is read and brought to 8 bits by the sample reader, and the pixel is that opaque colour.
 */
public class PaletteRgbDecoder extends RasterDecoder {
   private final ColorMapper decoder;

   public PaletteRgbDecoder(int bitsPerPixel, int offsetX, int offsetY, Rectangle bounds, ColorMapper sampleDecoder) {
      super(bitsPerPixel, offsetX, offsetY, bounds.Clone());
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
         byte[] pixel = this.decoder.readPixel(data, position);
         output[outputPos[0]++] = 0xFF << 24 | (pixel[0] & 255) << 16 | (pixel[1] & 255) << 8 | (pixel[2] & 255);
      }
   }

   @Override
   public void skipPixels(byte[] data, int offset, int length, int count) {
      this.decoder.write(data, offset, length, count);
   }
}
