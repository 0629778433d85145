package com.spire.pdf.packages;

/**
 * A PDF object (a dictionary, array, name, number, string, boolean or reference): it writes
 * itself in PDF syntax to a sink.
 */
public interface PdfObject3 {

    void writeTo(PdfSink sink);
}
