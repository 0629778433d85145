/*
 * Registers two name-to-value pairs in a BidirectionalMap: "Default" as 0 and one further name as
 * 1.
 */
package com.spire.pdf.packages;

public final class DefaultFlagMap
        extends BidirectionalMap
{
    public DefaultFlagMap(Class t, Class tV)
    {
        super(t, tV);
        addMapping("Default", 0x00000000);
        addMapping(ExtensionSet.decodeString(""), 0x00000001);
    }
}
