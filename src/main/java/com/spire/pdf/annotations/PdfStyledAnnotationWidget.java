package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * An annotation read from a document that is drawn with a style of its own (colour, border,
 * appearance): the base of the loaded annotations that show on the page.
 */
public class PdfStyledAnnotationWidget extends PdfAnnotationWidget {

    public PdfStyledAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }
}
