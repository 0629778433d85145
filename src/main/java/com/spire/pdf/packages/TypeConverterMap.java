/*
 * Passes the key and value types to the base, then preloads five entries with decoded keys valued
 * 1 to 5 and a final entry valued -1.
 */
package com.spire.pdf.packages;

public final class TypeConverterMap extends TypeMapBase {

    public TypeConverterMap(Class keyType, Class valueType) {
        super(keyType, valueType);

        putEntry(ByteSegment3.unscramble(""), 1L);
        putEntry(DecodingWrapper.decodeString(""), 2L);
        putEntry(ByteSegment3.unscramble(""), 3L);
        putEntry(DecodingWrapper.decodeString(""), 4L);
        putEntry(ByteSegment3.unscramble(""), 5L);
        putEntry("", -1L);
    }
}
