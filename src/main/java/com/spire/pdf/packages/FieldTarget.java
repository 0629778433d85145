package com.spire.pdf.packages;

/**
 * The receiver of a field's events: a FieldEventAdapter hands each event (its sender and the
 * object it concerns) on to it.
 */
public interface FieldTarget {
    void dispatch(Object sender, PdfObjectHolder holder) throws Exception;

    static void dispatch(FieldTarget target, Object sender, PdfObjectHolder holder) throws Exception {
        target.dispatch(sender, holder);
    }
}
