/*
 * Caches source.transform results in two 16,777,216-entry arrays indexed by a value's low 24 bits,
 * so values differing only in the top byte share one slot; a miss computes and stores with flag 1.
 */
package com.spire.pdf.packages;

public class CachedColorLookup extends IndexMapper {
   private final int[] cachedValues = new int[16777216];
   private final byte[] cachedFlags = new byte[16777216];

   public CachedColorLookup(ColorPalette palette) {
      super(palette);
   }

   @Override
   public int transform(int value) {
      int index = value & 16777215;
      int result;
      if (TypeUtil.flagValue(this.cachedFlags[index], 6) > 0) {
         result = this.cachedValues[index];
      } else {
         result = this.source.transform(value);
         this.cachedFlags[index] = 1;
         this.cachedValues[index] = result;
      }

      return result;
   }
}
