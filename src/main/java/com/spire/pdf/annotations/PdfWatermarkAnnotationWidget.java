package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfRectangle2;

/**
 * A watermark annotation read from a page, over the given bounds.
 */
public class PdfWatermarkAnnotationWidget extends PdfStyledAnnotationWidget {

    private PdfWatermarkAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document) {
        super(dictionary, document);
    }

    /** The watermark the dictionary holds, with its bounds. */
    public static PdfWatermarkAnnotationWidget create(PdfDictionary5 dictionary, PdfDocumentWriter2 document,
                                                      PdfRectangle2 bounds) {
        PdfWatermarkAnnotationWidget widget = new PdfWatermarkAnnotationWidget(dictionary, document);
        widget.setRectangle(PdfRectangle2.toRectF(bounds));
        return widget;
    }
}
