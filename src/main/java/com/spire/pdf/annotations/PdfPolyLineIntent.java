package com.spire.pdf.annotations;

/**
 * What a polyline annotation is meant as (its IT entry).
 */
public enum PdfPolyLineIntent {
    PolyLineDimension;

    /** The name PDF writes for it. */
    public String getName() {
        return name();
    }
}
