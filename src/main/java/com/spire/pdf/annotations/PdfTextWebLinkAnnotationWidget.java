package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A link to a web address read from a page, with the text it shows.
 */
public class PdfTextWebLinkAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfTextWebLinkAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, String text) {
        super(dictionary, document);
        setText(text);
    }
}
