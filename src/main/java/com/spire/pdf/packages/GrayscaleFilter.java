/*
 * Converts rows of four-byte pixels into two-byte pixels holding a gray level and an opaque alpha.
 */
package com.spire.pdf.packages;

public class GrayscaleFilter extends TileDecoder {
   private static final int BYTES_PER_PIXEL = 4;

   public GrayscaleFilter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle bounds, PixelFormat targetFormat, int options) {
      super(width, height, stride, sourceFormat, bounds.Clone(), targetFormat, options);
   }

   @Override
   public void decodeRow(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
      for(int row = 0; row < height; row++) {
         // Source rows advance by the base class's rowBytes and target rows by the caller's
         // targetStride, so the offsets let a tile sit inside a larger buffer.
         int sourcePos = sourceOffset + this.rowBytes * row;
         int targetPos = row * targetStride + targetOffset;

         // four source bytes per pixel become a luma byte and an opaque alpha byte
         for(int column = 0; column < width; column++) {
            byte blue = source[sourcePos];
            byte green = source[sourcePos + 1];
            byte red = source[sourcePos + 2];
            sourcePos += 4;
            // Gray is a weighted sum of red, green and blue truncated by the int cast: pure red
            // 255 gives 54.213, stored as 54, and pure green gives 182. The fourth source byte is
            // ignored.
            target[targetPos++] = (byte)((int)(0.2126 * (red & 255) + 0.7152 * (green & 255) + 0.0722 * (blue & 255)));
            // -1 is 0xFF, so every output pixel is fully opaque.
            target[targetPos++] = -1;
         }
      }

   }
}
