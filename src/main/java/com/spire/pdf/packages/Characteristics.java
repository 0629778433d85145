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

    /** Sets the widget's normal caption, the text (for a check box, the mark) it shows. */
    public void setCaption(String caption) {
        dictionary.setItem("CA", new PdfString(caption));
    }
}
