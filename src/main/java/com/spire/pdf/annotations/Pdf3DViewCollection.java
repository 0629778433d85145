package com.spire.pdf.annotations;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.packages.PdfArray2;

/**
 * The views of a 3D annotation's data: each view added is written into the 3D stream's list of
 * views (its VA entry).
 */
public class Pdf3DViewCollection extends PdfCollection {

    private final PdfArray2 views;

    public Pdf3DViewCollection(PdfArray2 views) {
        this.views = views;
    }
}
