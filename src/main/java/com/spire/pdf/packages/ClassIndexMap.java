/*
 * Bidirectional map that, at construction, registers three string keys against the numbers 0, 1
 * and 2.
 */
package com.spire.pdf.packages;

public final class ClassIndexMap extends BidirectionalMap {

    public ClassIndexMap(Class keyType, Class valueType) {
        super(keyType, valueType);
        put(BufferedByteStream.xorDecode(""), 0L);
        put(StringResources.decode(""), 1L);
        put(BufferedByteStream.xorDecode(""), 2L);
    }
}
