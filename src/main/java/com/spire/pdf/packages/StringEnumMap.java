/*
 * Registers three string keys with the long codes 0, 1 and 2 through put, passing both classes to
 * TypeMapBase.
 */
package com.spire.pdf.packages;

public final class StringEnumMap extends TypeMapBase
{
    public StringEnumMap(Class m, Class k)
    {
        super(m, k);
        this.put("", 0L);
        this.put(IpAddressValidator.decodeString(""), 1L);
        this.put(FlagArray.decode(""), 2L);
    }
}
