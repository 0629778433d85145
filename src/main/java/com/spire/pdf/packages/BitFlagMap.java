/*
 * Fills the converter at construction with ten name-to-value entries, 0 and then each power of two
 * from 1 to 256, with names taken in turn from two decoders, so values can be combined as bits.
 */
package com.spire.pdf.packages;

public final class BitFlagMap extends FlagEnumConverter {
   public BitFlagMap(Class keyType, Class valueType) {
      super(keyType, valueType);
      this.addEntry(StringTable.decode(""), 0L);
      this.addEntry(Element2.decode(""), 1L);
      this.addEntry(StringTable.decode(""), 2L);
      this.addEntry(Element2.decode(""), 4L);
      this.addEntry(StringTable.decode(""), 8L);
      this.addEntry(Element2.decode(""), 16L);
      this.addEntry(StringTable.decode(""), 32L);
      this.addEntry(Element2.decode(""), 64L);
      this.addEntry(StringTable.decode(""), 128L);
      this.addEntry(Element2.decode(""), 256L);
   }
}
