/*
 * Registers three string keys against indexes 0, 1 and 2 when built, for the given key and value
 * types.
 */
package com.spire.pdf.packages;

public final class StringIndexTable extends TypeMapBase {
    public StringIndexTable(Class keyType, Class valueType) {
        super(keyType, valueType);
        addMapping(PkixChainBuilder.decodeXor(""),0L);
        addMapping("", 1L);
        addMapping(ChainedException.decodeString(""), 2L);
    }
}
