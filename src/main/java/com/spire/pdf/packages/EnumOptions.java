package com.spire.pdf.packages;

/**
 * Name-to-value mapping with two entries, mapped to {@code 0} and {@code 1}.
 */
public final class EnumOptions extends TypeMapBase {
    public EnumOptions(Class keyType, Class valType) {
        super(keyType, valType);
        addEntry("None", 0L);
        addEntry(Fraction2.decodeString(""), 1L);
    }
}
