package com.spire.pdf.packages;

public interface ByteState extends Renderable {
    ByteState copy();

    void setValue(byte value);

    byte getValue();

    /** The paint as a PDF colour: the colour it holds (with its opacity). */
    default PdfColor lf() {
        Object element = getElement();
        if (element instanceof Color3) {
            return ((Color3) element).toPdfColor();
        }
        return (PdfColor) element;
    }
}
