/*
 * Writes one byte per pixel by mapping each pixel value to its index in the ColorPalette given at
 * construction, which must not be null.
 */
package com.spire.pdf.packages;

public class MappedByteWriter extends BitPacker {
   private final ColorPalette source;

   public MappedByteWriter(int width, int height, int components, ColorPalette source) {
      super(width, height, components, 8);
      if (source == null) {
         throw new NullValueException(ErrorStrings.decodeString(""));
      } else {
         this.source = source;
      }
   }

   @Override
   public void unpackChunk(int[] pixels, int offset, int count) {
      for(int index = 0; index < count; index++) {
         // The cast keeps only the low 8 bits of the index, so 300 is stored as 44.
         byte value = (byte)this.source.lookupIndex(pixels[offset++]);
         this.buffer[this.byteOffset++] = value;
      }
   }
}
