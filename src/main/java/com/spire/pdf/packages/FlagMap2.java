/*
 * Registers five named flags with the converter, using the values 1, 2, 3, 32 and 64, in the order
 * listed.
 */
package com.spire.pdf.packages;

public final class FlagMap2 extends FlagEnumConverter {

    public FlagMap2(Class enumType, Class valueType) {
        super(enumType, valueType);
        this.addFlag("", 1L);
        this.addFlag(BidiHashtable.decodeText(""), 2L);
        this.addFlag(ExifTag.decode(""), 3L);
        this.addFlag(BidiHashtable.decodeText(""), 32L);
        this.addFlag(ExifTag.decode(""), 64L);
    }
}
