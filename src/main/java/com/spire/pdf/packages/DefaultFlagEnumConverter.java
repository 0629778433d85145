/*
 * Builds a flag converter for the given enum and key types, then registers three values numbered
 * 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class DefaultFlagEnumConverter
    extends FlagEnumConverter
{
    public DefaultFlagEnumConverter(Class enumType, Class keyType)
    {
        super(enumType, keyType);

        addValue("", 0L);
        addValue(LiteralDecoder.decode(""), 1L);
        addValue(ConstantDecoder.decode(""), 2L);
    }
}
