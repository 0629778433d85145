/*
 * Fills TypeMapBase, built from the two given classes, with 13 entries whose keys map in order to
 * the long codes 0 through 12. Most of the keys come from decodeString calls that alternate
 * between StringDecoder and BigIntegerBytes.
 */
package com.spire.pdf.packages;

public final class SqlTypeMap extends TypeMapBase {
    public SqlTypeMap(Class cls, Class cls2) {
        super(cls, cls2);
        put(StringDecoder.decodeString(""), 0L);
        put("", 1L);
        put(BigIntegerBytes.decodeString(""), 2L);
        put(StringDecoder.decodeString(""), 3L);
        put(BigIntegerBytes.decodeString(""), 4L);
        put(StringDecoder.decodeString(""), 5L);
        put(BigIntegerBytes.decodeString(""), 6L);
        put(StringDecoder.decodeString(""), 7L);
        put(BigIntegerBytes.decodeString(""), 8L);
        put(StringDecoder.decodeString(""), 9L);
        put(BigIntegerBytes.decodeString(""), 10L);
        put(StringDecoder.decodeString(""), 11L);
        put("", 12L);
    }
}
