package com.spire.pdf.annotations;

import android.graphics.RectF;

import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;

/**
 * A link annotation read from a page that opens a file: its bounds and the name of the file.
 */
public class PdfFileLinkAnnotationWidget extends PdfStyledAnnotationWidget {

    private final String fileName;

    public PdfFileLinkAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds, String fileName) {
        super(dictionary, document);
        setRectangle(bounds);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
