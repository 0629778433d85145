package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A line annotation read from a page, with its bounds and text.
 */
public class PdfLineAnnotationWidget extends PdfMarkUpAnnotationWidget {

    public PdfLineAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds, String text) {
        super(dictionary, document);
        setRectangle(bounds);
        setText(text);
    }
}
