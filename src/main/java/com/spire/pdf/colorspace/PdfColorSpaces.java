package com.spire.pdf.colorspace;

import com.spire.pdf.packages.PdfObject3;

/**
 * A colour space that colours are given in. A space that a document describes holds the PDF
 * object that describes it (such as [/CalRGB <<...>>]); its subclasses build that object and
 * rebuild it when their settings change, under the lock.
 */
public abstract class PdfColorSpaces {
    protected final Object lock = new Object();
    private PdfObject3 parameters;

    /** Sets the object that describes the space. */
    public void setParameters(PdfObject3 parameters) {
        this.parameters = parameters;
    }

    public void initialize(PdfObject3 parameters) {
        setParameters(parameters);
    }

    /** The object that describes the space, or null for a device space. */
    public PdfObject3 getElement() {
        return parameters;
    }
}
