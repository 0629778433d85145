package com.spire.pdf.interfacess;

import com.spire.pdf.packages.PdfObject3;

/**
 * An object of the document model that stands for a PDF object: it hands out
 * the PDF object it wraps.
 */
public interface IPdfWrapper {

    PdfObject3 getElement();

    default PdfObject3 getWrappedObject() {
        return getElement();
    }

    default PdfObject3 getWrappedElement() {
        return getElement();
    }
}
