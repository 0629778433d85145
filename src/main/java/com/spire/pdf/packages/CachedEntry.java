package com.spire.pdf.packages;

/**
 * An object a document keeps one PDF value for per set of equal ones (a calibrated colour space
 * with the same parameters): its PDF value, which an equal object the document's resource cache
 * finds shares, and whether another object is equal to it.
 */
public interface CachedEntry {
    /** The object's PDF value. */
    PdfObject3 getValue();

    /** Whether the other object stands for the same value. */
    boolean sameAs(CachedEntry other);
}
