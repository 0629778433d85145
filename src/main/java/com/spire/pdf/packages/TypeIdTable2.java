/*
 * Type map preset with three entries, keyed by decoded strings and mapped to ids 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypeIdTable2 extends TypeMapBase
{
    public TypeIdTable2(@SuppressWarnings("rawtypes") Class keys, @SuppressWarnings("rawtypes") Class values)
    {
        super(keys, values);
        register(NetworkInterfaces.unscramble(""), 0L);
        register(TiffDirectory2.decodeString(""), 1L);
        register(NetworkInterfaces.unscramble(""), 2L);
    }
}
