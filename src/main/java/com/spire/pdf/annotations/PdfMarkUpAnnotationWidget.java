package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A markup annotation read from a document: one that carries a note of its author, such as a
 * text note, a line, a polygon or free text.
 */
public class PdfMarkUpAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfMarkUpAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }
}
