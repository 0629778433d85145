package com.spire.pdf.packages;

/**
 * The authenticated attributes of the enveloped data a reader opens, handed to the recipients
 * that open its content.
 */
public class ReaderCallback implements ContentAnalyser {
    private final PdfDocumentReader2 reader;

    public ReaderCallback(PdfDocumentReader2 reader) {
        this.reader = reader;
    }
}
