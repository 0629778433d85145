/*
 * Key and value type mapping that registers one entry, valued 1, when built.
 */
package com.spire.pdf.packages;

public final class TypePairMapping extends TypeMapBase {

    public TypePairMapping(Class keyType, Class valueType) {
        super(keyType, valueType);
        putEntry(MatrixFiller.decodeString(""), 1L);
    }
}
