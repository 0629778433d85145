package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A free text annotation read from a page: text written straight on the page.
 */
public class PdfFreeTextAnnotationWidget extends PdfMarkUpAnnotationWidget {

    public PdfFreeTextAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }
}
