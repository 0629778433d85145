/*
 * Fills a two-way map that links five names to the long values 0 through 4, in order, when the map
 * is built.
 */
package com.spire.pdf.packages;

public final class EnumNameMap extends BidirectionalMap {
    public EnumNameMap(Class enumType, Class valueType) {
        super(enumType, valueType);
        put("", 0L);
        put(StringDecoder8.decode(""), 1L);
        put(XorStringCodec.decode(""), 2L);
        put(StringDecoder8.decode(""), 3L);
        put(XorStringCodec.decode(""), 4L);
    }
}
