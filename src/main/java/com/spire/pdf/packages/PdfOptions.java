package com.spire.pdf.packages;

/**
 * The serialization settings that a resource map holds for a type, or for one named member of
 * it. The maps' callers set none beyond the defaults, so what it adds to a map's cache key is
 * only the mark that closes its part.
 */
public class PdfOptions {

    public PdfOptions() {
    }

    /** Writes this entry's part of the key that tells one serializer set-up from another. */
    public void writeTo(StrBuilder b) {
        b.appendChar('|');
    }
}
