package com.spire.pdf.packages;

/**
 * Writes the pixels of a 16-bit palette image: each pixel is the index of its colour in the
 * palette, in two bytes, low byte first as the file's byte order has it.
 */
public class PaletteWriter16 extends BitPacker {
   private final ColorPalette source;

   public PaletteWriter16(int width, int height, int components, ColorPalette source) {
      super(width, height, components, 16);
      if (source == null) {
         throw new NullValueException(ErrorStrings.decodeString(""));
      }
      this.source = source;
   }

   @Override
   public void unpackChunk(int[] pixels, int offset, int count) {
      for (int index = 0; index < count; index++) {
         int value = this.source.lookupIndex(pixels[offset++]);
         this.buffer[this.byteOffset++] = (byte) value;
         this.buffer[this.byteOffset++] = (byte) (value >> 8);
      }
   }
}
