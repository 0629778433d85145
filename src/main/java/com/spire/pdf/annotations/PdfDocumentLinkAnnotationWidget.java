package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A link annotation read from a page that goes to a place in the same document: its bounds and
 * the page it stands on.
 */
public class PdfDocumentLinkAnnotationWidget extends PdfStyledAnnotationWidget {

    public PdfDocumentLinkAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds,
                                           PdfPageBase page) {
        super(dictionary, document);
        setRectangle(bounds);
        setPageWidget(page);
    }
}
