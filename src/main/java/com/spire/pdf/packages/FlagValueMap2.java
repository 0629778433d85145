/*
 * Fills a flag converter with names and values: eight single-bit values 1 through 128, each named
 * by a helper call or a literal, plus 191, which sets every one of those bits except 64.
 */
package com.spire.pdf.packages;

public final class FlagValueMap2 extends FlagEnumConverter {
    public FlagValueMap2(Class keyType, Class valueType) {
        super(keyType, valueType);
        addValue(ByteSegment3.unscramble(""), 1L);
        addValue(Stopwatch.decodeString(""), 2L);
        addValue("", 4L);
        addValue(ByteSegment3.unscramble(""), 8L);
        addValue(Stopwatch.decodeString(""), 16L);
        addValue(ByteSegment3.unscramble(""), 32L);
        addValue(Stopwatch.decodeString(""), 64L);
        addValue(ByteSegment3.unscramble(""), 128L);
        addValue(Stopwatch.decodeString(""), 191L);
    }
}
