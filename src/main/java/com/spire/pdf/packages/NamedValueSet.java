/*
 * Builds a type map preloaded with three names mapped to the values 0, 1 and 2.
 */
package com.spire.pdf.packages;

/**
 * 命名取值集合
 */
public final class NamedValueSet extends TypeMapBase {

    public NamedValueSet(Class keyType, Class valueType) {
        super(keyType, valueType);
        put("None", 0L);
        put("Default", 1L);
        put(CryptoKeyConverter.decodeString(""), 2L);
    }
}
