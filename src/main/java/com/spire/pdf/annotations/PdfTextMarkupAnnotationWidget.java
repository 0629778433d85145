package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A text markup (highlight, underline, squiggly or strike-out) read from a page, over the given bounds.
 */
public class PdfTextMarkupAnnotationWidget extends PdfMarkUpAnnotationWidget {

    public PdfTextMarkupAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds) {
        super(dictionary, document);
        setRectangle(bounds);
    }
}
