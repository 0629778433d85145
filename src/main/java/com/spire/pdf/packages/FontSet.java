package com.spire.pdf.packages;

/**
 * A source of fonts: the font files it holds, each as an item of font data
 * that the font reader reads.
 */
public abstract class FontSet {

    public abstract PdfValueBase[] toItemArray();

    public PdfValueBase[] getSourceList() {
        return toItemArray();
    }
}
