package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A pop-up read from a page: the window that shows the text of the annotation it belongs to.
 */
public class PdfPopupAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfPopupAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds, String text) {
        super(dictionary, document);
        setRectangle(bounds);
        setText(text);
    }
}
