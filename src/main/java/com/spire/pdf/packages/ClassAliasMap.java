package com.spire.pdf.packages;

public final class ClassAliasMap extends BidirectionalMap
{
    public ClassAliasMap(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        addEntry(ChainedIOException.decodeString(""), 0L);
        addEntry(XorStringsC.decodeString(""), 1L);
        addEntry(ChainedIOException.decodeString(""), 2L);
    }
}
