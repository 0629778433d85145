/*
 * A bidirectional map that is filled on construction with three name keys, mapped to 0, 1 and 2 in
 * that order.
 */
package com.spire.pdf.packages;

public final class ClassAliasMap extends BidirectionalMap
{
    public ClassAliasMap(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        addMapping(ChainedIOException.decodeString(""), 0L);
        addMapping(XorStringsC.decodeString(""), 1L);
        addMapping(ChainedIOException.decodeString(""), 2L);
    }
}
