package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfRectangle2;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A text note read from a page: its bounds and the text it holds.
 */
public class PdfTextAnnotationWidget extends PdfMarkUpAnnotationWidget {

    public PdfTextAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, PdfRectangle2 bounds, String text) {
        super(dictionary, document);
        setRectangle(PdfRectangle2.toRectF(bounds));
        setText(text);
    }
}
