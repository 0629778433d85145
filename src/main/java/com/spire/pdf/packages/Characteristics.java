package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The appearance characteristics of a widget annotation: the dictionary that the widget puts
 * under its annotation dictionary.
 */
public class Characteristics implements IPdfWrapper {
    private final PdfDictionary5 dictionary = new PdfDictionary5();

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }
}
