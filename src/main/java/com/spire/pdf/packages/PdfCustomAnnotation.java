package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfAnnotation;

/**
 * An annotation read from a page whose subtype the library has no class of its own for: it
 * keeps its dictionary as the page gives it.
 */
public class PdfCustomAnnotation extends PdfAnnotation {

    public PdfCustomAnnotation(PdfDictionary5 dictionary) {
        super(dictionary);
    }
}
