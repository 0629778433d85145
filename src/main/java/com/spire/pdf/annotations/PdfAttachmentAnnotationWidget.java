package com.spire.pdf.annotations;

import com.spire.pdf.packages.PdfRectangle2;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A file attachment read from a page: its bounds and the name of the embedded file.
 */
public class PdfAttachmentAnnotationWidget extends PdfMarkUpAnnotationWidget {

    public PdfAttachmentAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, PdfRectangle2 bounds, String fileName) {
        super(dictionary, document);
        setRectangle(PdfRectangle2.toRectF(bounds));
    }
}
