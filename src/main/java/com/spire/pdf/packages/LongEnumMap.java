/*
 * Fills the two-way map at construction with five name-to-value entries, values 0, 2, 3, 4 and 6,
 * their names taken alternately from two decoders.
 */
package com.spire.pdf.packages;

public final class LongEnumMap extends BidirectionalMap {
   public LongEnumMap(Class keyType, Class valueType) {
      super(keyType, valueType);
      this.addEntry(XorStringCodec.decode(""), 0L);
      this.addEntry(StringCodec.decode(""), 2L);
      this.addEntry(XorStringCodec.decode(""), 3L);
      this.addEntry(StringCodec.decode(""), 4L);
      this.addEntry(XorStringCodec.decode(""), 6L);
   }
}
