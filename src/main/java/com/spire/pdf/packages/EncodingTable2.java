/*
 * Fills a BidirectionalMap with fixed pairs of a name and a long code, all inside the constructor,
 * so every instance starts with the same table. Most names come from decodeString calls that
 * alternate between CipherError and FontMetrics; a few entries use string literals instead, one of
 * them "URI".
 */
package com.spire.pdf.packages;

/**
 * Final and with no methods of its own; the only content is the table built by the constructor.
 */
public final class EncodingTable2 extends BidirectionalMap {

    /**
     * Instantiates a new encoding table.
     *
     * @param keyType the key type
     * @param valueType the value type
     */
    public EncodingTable2(Class keyType, Class valueType) {
        // keyType and valueType go to the base map unchanged; this class does not check them
        // against the String keys and Long values it adds.
        super(keyType, valueType);
        // Codes 1 to 51 follow one another without a gap.
        this.put("", 1L);
        this.put(CipherError.decodeString(""), 2L);
        this.put(FontMetrics.decodeString(""), 3L);
        this.put(CipherError.decodeString(""), 4L);
        this.put(FontMetrics.decodeString(""), 5L);
        this.put(CipherError.decodeString(""), 6L);
        this.put(FontMetrics.decodeString(""), 7L);
        this.put(CipherError.decodeString(""), 8L);
        this.put("", 9L);
        this.put(FontMetrics.decodeString(""), 10L);
        this.put(CipherError.decodeString(""), 11L);
        this.put(FontMetrics.decodeString(""), 12L);
        this.put(CipherError.decodeString(""), 13L);
        this.put(FontMetrics.decodeString(""), 14L);
        this.put(CipherError.decodeString(""), 15L);
        this.put(FontMetrics.decodeString(""), 16L);
        this.put(CipherError.decodeString(""), 17L);
        this.put(FontMetrics.decodeString(""), 18L);
        this.put(CipherError.decodeString(""), 19L);
        this.put(FontMetrics.decodeString(""), 20L);
        this.put("", 21L);
        this.put(CipherError.decodeString(""), 22L);
        this.put(FontMetrics.decodeString(""), 23L);
        this.put(CipherError.decodeString(""), 24L);
        this.put(FontMetrics.decodeString(""), 25L);
        this.put(CipherError.decodeString(""), 26L);
        this.put(FontMetrics.decodeString(""), 27L);
        this.put(CipherError.decodeString(""), 28L);
        this.put(FontMetrics.decodeString(""), 29L);
        this.put(CipherError.decodeString(""), 30L);
        this.put(FontMetrics.decodeString(""), 31L);
        this.put(CipherError.decodeString(""), 32L);
        this.put(FontMetrics.decodeString(""), 33L);
        this.put(CipherError.decodeString(""), 34L);
        this.put(FontMetrics.decodeString(""), 35L);
        this.put(CipherError.decodeString(""), 36L);
        this.put(FontMetrics.decodeString(""), 37L);
        this.put(CipherError.decodeString(""), 38L);
        this.put(FontMetrics.decodeString(""), 39L);
        this.put(CipherError.decodeString(""), 40L);
        this.put(FontMetrics.decodeString(""), 41L);
        this.put(CipherError.decodeString(""), 42L);
        this.put("", 43L);
        this.put(FontMetrics.decodeString(""), 44L);
        this.put(CipherError.decodeString(""), 45L);
        this.put(FontMetrics.decodeString(""), 46L);
        this.put(CipherError.decodeString(""), 47L);
        this.put(FontMetrics.decodeString(""), 48L);
        this.put(CipherError.decodeString(""), 49L);
        this.put(FontMetrics.decodeString(""), 50L);
        this.put(CipherError.decodeString(""), 51L);
        // The sequence jumps from 51 to 55, so 52, 53 and 54 get no entry.
        this.put(FontMetrics.decodeString(""), 55L);
        this.put(CipherError.decodeString(""), 56L);
        this.put(FontMetrics.decodeString(""), 57L);
        this.put(CipherError.decodeString(""), 58L);
        // After 58 the next code is 99, and 99 to 103 follow in order.
        this.put(FontMetrics.decodeString(""), 99L);
        this.put(CipherError.decodeString(""), 100L);
        this.put(FontMetrics.decodeString(""), 101L);
        this.put(CipherError.decodeString(""), 102L);
        this.put(FontMetrics.decodeString(""), 103L);
        // Codes 249 to 254 form the last consecutive run.
        this.put(CipherError.decodeString(""), 249L);
        this.put(FontMetrics.decodeString(""), 250L);
        this.put(CipherError.decodeString(""), 251L);
        this.put(FontMetrics.decodeString(""), 252L);
        this.put(CipherError.decodeString(""), 253L);
        this.put(FontMetrics.decodeString(""), 254L);
        // This entry has a plain literal key, and its code 256 is the only one between 254 and
        // 32768.
        this.put("URI", 256L);
        // The two highest codes, 32768 and 32769, close the table.
        this.put(CipherError.decodeString(""), 32768L);
        this.put(FontMetrics.decodeString(""), 32769L);
    }
}
