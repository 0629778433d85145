/*
 * Passes both classes to the base, then registers three resolved entries under codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypeMapping extends TypeMapBase
{
    public TypeMapping(Class key, Class value)
    {
        super(key, value);
        addMapping(ChecksumBlock.resolve(""), 0L);
        addMapping(ValueUnion.resolve(""), 0x01L);
        addMapping(ChecksumBlock.resolve(""), 0x02L);
    }
}
