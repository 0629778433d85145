package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The additional actions of an annotation: the dictionary (AA) that names
 * what runs on each of its events. A new set starts with an empty dictionary;
 * one read from a document wraps the dictionary it has.
 */
public class ActionSet implements IPdfWrapper {

    private final PdfDictionary5 dictionary;

    public ActionSet() {
        this(new PdfDictionary5());
    }

    public ActionSet(PdfDictionary5 dictionary) {
        this.dictionary = dictionary == null ? new PdfDictionary5() : dictionary;
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }
}
