/*
 * A bidirectional map between the two given classes, seeded with three string keys mapped to 0, 2
 * and 3.
 */
package com.spire.pdf.packages;

public final class TypeAttributeMap extends BidirectionalMap {
    public TypeAttributeMap(final Class lclass, final Class lclass2) {
        super(lclass, lclass2);
        addMapping(LazyIndexedList.decodeString(""), 0L);
        addMapping(SignatureCodec.xorDecode(""), 2L);
        addMapping(LazyIndexedList.decodeString(""), 3L);
    }
}
