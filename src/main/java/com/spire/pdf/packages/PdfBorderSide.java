package com.spire.pdf.packages;

/**
 * A measured value read from a record: its unit code and its amount.
 */
public class PdfBorderSide {

    private final PdfByteCodec style;
    private final short width;

    public PdfBorderSide(PdfByteCodec style, short width) {
        this.style = style;
        this.width = width;
    }

    public PdfByteCodec getStyle() {
        return this.style;
    }

    public short getWidth() {
        return this.width;
    }

    /** The unit code, as the metadata records read it. */
    public PdfByteCodec getSpec() {
        return this.style;
    }

    /** The amount, as the metadata records read it. */
    public short getKind() {
        return this.width;
    }
}
