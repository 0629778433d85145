/*
 * Prefills a bidirectional map with eight fixed name-to-number entries, numbered 1 through 8, all
 * added through addEntry.
 */
package com.spire.pdf.packages;

public final class LabelTable extends BidirectionalMap {
  
  public LabelTable(Class keyType, Class valueType) {
    super(keyType, valueType);
    // The names come from two decoders, each used four times. The numeric codes are not in order,
    // so each name must stay paired with its own code.
    addEntry(XorTextDecoder.decode(""), 2L);
    addEntry(StringDecoder7.decodeString(""), 1L);
    addEntry(XorTextDecoder.decode(""), 4L);
    addEntry(StringDecoder7.decodeString(""), 6L);
    addEntry(XorTextDecoder.decode(""), 5L);
    addEntry(StringDecoder7.decodeString(""), 8L);
    addEntry(XorTextDecoder.decode(""), 3L);
    addEntry(StringDecoder7.decodeString(""), 7L);
  }

    /**
     * Returns its argument unchanged and is not called elsewhere in this class.
     */
    public static String decode(String value) {
        return value;
    }

  public void addEntry(String name, long value) {
    addMapping(name, value);
  }
}
