/*
 * Flag enum converter with four names at bit values 1, 2, 4 and 8; two names are literal and two
 * are decoded when constructed.
 */
package com.spire.pdf.packages;

public final class SoftMaskKeyTable extends FlagEnumConverter {
    public SoftMaskKeyTable(Class enumType, Class underlyingType) {
        super(enumType, underlyingType);
        this.addValue("Transparency", 1L);
        this.addValue("Matte", 2L);
        this.addValue(ChainedIOException.decodeString(""), 4L);
        this.addValue(RectangleDefinition.unscramble(""), 8L);
    }
}
