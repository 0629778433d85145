package com.spire.pdf.packages;

/**
 * The underline of a Word character run, as its property (sprmCKul) gives it: the code of the
 * underline kind in one byte.
 */
public class UnderlineStyle {
    private final byte code;

    public UnderlineStyle(byte code) {
        this.code = code;
    }

    public LineStyleKind getValue() {
        return LineStyleKind.fromCode(this.code & 0xFF);
    }
}
