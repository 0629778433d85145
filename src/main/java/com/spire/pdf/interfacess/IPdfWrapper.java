package com.spire.pdf.interfacess;

import com.spire.pdf.packages.PdfObject3;

/**
 * An object of the document model that stands for a PDF object: it hands out the PDF object it
 * wraps. The wrappers name this step differently; each name hands on to the next, round to the
 * first, so that a call under any name reaches the one a wrapper gives.
 */
public interface IPdfWrapper {

    default PdfObject3 getElement() {
        return getWrappedObject();
    }

    default PdfObject3 getWrappedObject() {
        return getWrappedElement();
    }

    default PdfObject3 getWrappedElement() {
        return getWrapped();
    }

    default PdfObject3 getWrapped() {
        return getPrimitive();
    }

    default PdfObject3 getPrimitive() {
        return getDictionary();
    }

    default PdfObject3 getDictionary() {
        return getElement();
    }
}
