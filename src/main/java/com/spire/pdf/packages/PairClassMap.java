/*
 * Registers two mappings after the base class stores the key and value types: the first key at
 * index 0 and the second at index 1.
 */
package com.spire.pdf.packages;

public final class PairClassMap extends TypeMapBase {
    public PairClassMap(Class keyType, Class valueType) {
        super(keyType, valueType);
        String keyValue = Block2.decode("");
        long index = 0L;
        addMapping(keyValue, index);
        String valueKey = Item2.decode("");
        long valueIndex = 1;
        addMapping(valueKey, valueIndex);
    }
}
