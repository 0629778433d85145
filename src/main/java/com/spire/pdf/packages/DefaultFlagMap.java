package com.spire.pdf.packages;

public final class DefaultFlagMap
        extends BidirectionalMap
{
    public DefaultFlagMap(Class t, Class tV)
    {
        super(t, tV);
        addFlag("Default", 0x00000000);
        addFlag(ExtensionSet.decodeString(""), 0x00000001);
    }
}
