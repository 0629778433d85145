/*
 * Fills the flag table of its FlagEnumConverter base with nine name and value pairs: a zero value,
 * the single bits 0 through 4, and the high bits 29, 30 and 28 of a long.
 */
package com.spire.pdf.packages;

public final class BitFlagSet extends FlagEnumConverter {
    public BitFlagSet(java.lang.Class aClass, java.lang.Class aClass1) {
        super(aClass, aClass1);
        // The zero entry comes first and stands for no bit set.
        this.addFlag("", 0L);
        this.addFlag(ArrayUtils6.decodeString(""), 1l);
        this.addFlag(PrimitiveType.decodeString(""), 1l << 1);
        this.addFlag(ArrayUtils6.decodeString(""), 1l << 2);
        this.addFlag(PrimitiveType.decodeString(""), 1l << 3);
        this.addFlag(ArrayUtils6.decodeString(""), 1l << 4);
        this.addFlag(PrimitiveType.decodeString(""), 1l << 29);
        this.addFlag(ArrayUtils6.decodeString(""), 1l << 30);
        this.addFlag(PrimitiveType.decodeString(""), 1l << 28);
    }
}
