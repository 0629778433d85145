package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A link annotation read from a page that opens an address, with its bounds and text.
 */
public class PdfUriAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfUriAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds, String text) {
        super(dictionary, document);
        setRectangle(bounds);
        setText(text);
    }
}
