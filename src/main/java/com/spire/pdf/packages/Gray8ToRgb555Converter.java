/*
 * Converts 8-bit gray samples into 16-bit pixels with three equal 5-bit channels, two bytes per
 * pixel, low byte first.
 */
package com.spire.pdf.packages;

public class Gray8ToRgb555Converter extends TileDecoder {
   private static final int bytesPerPixel = 2;
   private static final int maxChannelValue = 31;

   public Gray8ToRgb555Converter(int frameWidth, int frameHeight, int bytesPerTile, PixelFormat tileFormat, Rectangle visibleRect, PixelFormat targetFormat, int rowBytes) {
      super(frameWidth, frameHeight, bytesPerTile, tileFormat, visibleRect.Clone(), targetFormat, rowBytes);
   }

   @Override
   public void decodeRow(byte[] tileBuffer, int tileOffset, int tileRowBytes, int pixelCount, int height, byte[] canvas, int startIndex, int buffOffset) {
      for(int y = 0; y < height; ++y) {
         int srcIndex = tileOffset + this.rowBytes * y;
         int targetIndex = y * buffOffset + startIndex;

         for(int x = 0; x < pixelCount; ++x) {
            // Source samples are two bytes apart, and only the first byte of each pair is read.
            byte value = tileBuffer[x * 2 + srcIndex];
            // scale 0..255 down to a 5-bit channel
            int saturatedValue = (int) ((value & 0xff) / 8.225806451612904D + 0.5D) & 0x1f;
            // The same 5 bits fill bits 0-4, 5-9 and 10-14. A value of 31 gives 0x7FFF, stored as
            // 0xFF then 0x7F.
            int rgb = saturatedValue << 10 | (saturatedValue | saturatedValue << 5);
            canvas[targetIndex++] = (byte)(rgb & 255);
            canvas[targetIndex++] = (byte)((65280 & rgb) >> 8);
         }
      }

   }
}
