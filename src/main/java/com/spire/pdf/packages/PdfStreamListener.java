package com.spire.pdf.packages;

/**
 * What a document sends its handlers ({@link DocumentHandler}) once it has written itself: the
 * stream it was written to, in which the signature writer then fills in its byte range and
 * contents.
 */
public class PdfStreamListener {

    private final PdfContentStream2 stream;

    public PdfStreamListener(PdfContentStream2 stream) {
        this.stream = stream;
    }

    /** The stream the document was written to. */
    public PdfContentStream2 getStream() {
        return stream;
    }
}
