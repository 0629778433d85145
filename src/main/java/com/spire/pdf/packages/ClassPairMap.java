package com.spire.pdf.packages;

/**
 * Bidirectional map that passes the key and value types to its base, then registers five string
 * keys against the numbers 1 through 5.
 */
public final class ClassPairMap extends BidirectionalMap {

    public ClassPairMap(Class key, Class value) {
        super(key, value);
        put("", 1L);
        put(ImageConverterFactory.decodeStringTable(""), 2L);
        put(StringCodec.decode(""), 3L);
        put(ImageConverterFactory.decodeStringTable(""), 4L);
        put(StringCodec.decode(""), 5L);
    }

}
