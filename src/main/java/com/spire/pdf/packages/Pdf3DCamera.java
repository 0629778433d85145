package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The camera of a 3D view: its projection dictionary, a perspective projection (Subtype P),
 * which a view refers to.
 */
public class Pdf3DCamera implements IPdfWrapper {
    private final PdfDictionary5 dictionary = new PdfDictionary5();

    public Pdf3DCamera() {
        dictionary.putName("Subtype", "P");
    }

    @Override
    public PdfObject3 getDictionary() {
        return dictionary;
    }
}
