package com.spire.pdf.packages;

/** A paint of one solid colour, as the graphics state keeps it for stroking or filling. */
public class jza implements ByteState {
    private PdfColor color;

    public jza(PdfColor color) {
        this.color = color;
    }

    /** The red component. */
    public byte nnA() {
        return this.color.getRed();
    }

    /** The green component. */
    public byte pOa() {
        return this.color.getGreen();
    }

    /** The blue component. */
    public byte Gi() {
        return this.color.getBlue();
    }

    /** The colour, with its opacity. */
    @Override
    public Object getElement() {
        return this.color;
    }

    @Override
    public ByteState copy() {
        return new jza(this.color);
    }

    /** The opacity, 0 to 255: the colour's alpha. */
    @Override
    public byte getValue() {
        return this.color.getAlpha();
    }

    @Override
    public void setValue(byte value) {
        this.color = PdfColor.fromArgb(value & 0xff, this.color.getRed() & 0xff, this.color.getGreen() & 0xff,
                this.color.getBlue() & 0xff);
    }
}
