package com.spire.pdf.packages;

/**
 * Writes the pixels of a 16-bit grey image: each pixel's grey level, its index in the 256-level
 * grey palette, widened to 16 bits, in two bytes, low byte first as the file's byte order has it.
 */
public class GrayWriter16 extends BitPacker {
   private final ColorPalette source;

   public GrayWriter16(int width, int height, int components, ColorPalette source) {
      super(width, height, components, 16);
      if (source == null) {
         throw new NullValueException(ErrorStrings.decodeString(""));
      }
      this.source = source;
   }

   @Override
   public void unpackChunk(int[] pixels, int offset, int count) {
      for (int index = 0; index < count; index++) {
         int value = (this.source.lookupIndex(pixels[offset++]) & 0xFF) * 257;
         this.buffer[this.byteOffset++] = (byte) value;
         this.buffer[this.byteOffset++] = (byte) (value >> 8);
      }
   }
}
