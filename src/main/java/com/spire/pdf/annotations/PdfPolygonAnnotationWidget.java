/*
 * Wraps a polygon annotation dictionary read from a document, adding nothing to its markup
 * annotation base.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A polygon read from a page.
 */
public class PdfPolygonAnnotationWidget extends PdfMarkUpAnnotationWidget {

    /**
     * Sets no bounds or text here, unlike the line and pop-up widgets' constructors.
     */
    public PdfPolygonAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }
}
