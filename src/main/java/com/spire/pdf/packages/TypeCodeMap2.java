/*
 * Fills the map at construction with two decoded string keys mapped to 0L and 1L.
 */
package com.spire.pdf.packages;

public final class TypeCodeMap2 extends TypeMapBase {
    public TypeCodeMap2(Class keyType, Class valueType) {
        super(keyType, valueType);
        this.put(EcPointUtil.decodeString(""), 0L);
        this.put(StringDecoder10.xorDecode(""), 1L);
    }
}
