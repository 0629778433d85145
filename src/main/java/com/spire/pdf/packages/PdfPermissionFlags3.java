/*
 * Sets up a FlagEnumConverter for the given enum and flags types and registers nine named bit
 * values on it: 128 down to 1 in halving steps, then 2048. A zero value is added last. The names
 * come from two decoder helpers called in turn.
 */
package com.spire.pdf.packages;

public final class PdfPermissionFlags3 extends FlagEnumConverter {
    public PdfPermissionFlags3(Class enumType, Class flagsType) {
        super(enumType, flagsType);
        addFlag(SignatureValidator.xorDecode(""), 128L);
        addFlag(EpcArrayHolder.decodeString(""),64L);
        addFlag(SignatureValidator.xorDecode(""), 32L);
        addFlag(EpcArrayHolder.decodeString(""),16L);
        addFlag(SignatureValidator.xorDecode(""), 8L);
        addFlag(EpcArrayHolder.decodeString(""),4L);
        addFlag(SignatureValidator.xorDecode(""), 2L);
        addFlag(EpcArrayHolder.decodeString(""),1L);
        addFlag(SignatureValidator.xorDecode(""), 2048L);
        // The zero entry takes a literal name instead of a helper call.
        addFlag("", 0L);
    }
}
