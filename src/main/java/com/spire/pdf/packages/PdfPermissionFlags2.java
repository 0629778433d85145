/*
 * Registers named numeric values with the flag converter base class. It registers an empty name
 * for 0, single bits 1 to 16 and 4096 to 32768, and one combined value.
 */
package com.spire.pdf.packages;

public final class PdfPermissionFlags2 extends FlagEnumConverter {
    public PdfPermissionFlags2(Class enumType, Class flagType) {
        super(enumType, flagType);

        // The empty name is paired with 0, the value that has no bits set.
        this.addFlag("", 0L);
        this.addFlag(PrefixFormatB.decodeString(""), 1L);
        this.addFlag(MatrixKeySpec.unscramble(""), 2L);
        this.addFlag(PrefixFormatB.decodeString(""), 4L);
        this.addFlag(MatrixKeySpec.unscramble(""), 8L);
        this.addFlag(PrefixFormatB.decodeString(""), 16L);
        // 61440 is 4096 + 8192 + 16384 + 32768, the four single bits registered right after it.
        this.addFlag(MatrixKeySpec.unscramble(""), 61440L);
        this.addFlag(PrefixFormatB.decodeString(""), 4096L);
        this.addFlag(MatrixKeySpec.unscramble(""), 8192L);
        this.addFlag(PrefixFormatB.decodeString(""), 16384L);
        this.addFlag(MatrixKeySpec.unscramble(""), 32768L);

    }

}
