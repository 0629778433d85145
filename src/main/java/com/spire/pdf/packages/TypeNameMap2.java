/*
 * Seeds the map at construction with three name keys, mapped to 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypeNameMap2 extends TypeMapBase {
    public TypeNameMap2(java.lang.Class keyType, java.lang.Class valueType) {
        super(keyType, valueType);
        put("", 0L);
        put(HandlerFactory2.decode(""), 1L);
        put(SignedDataHolder.decodeString(""), 2L);
    }
}
