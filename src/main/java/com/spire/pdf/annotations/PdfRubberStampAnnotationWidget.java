package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A rubber stamp read from a page, with its text.
 */
public class PdfRubberStampAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfRubberStampAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, String text) {
        super(dictionary, document);
        setText(text);
    }
}
