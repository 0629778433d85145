package com.spire.pdf.packages;

/** Told how far a JPEG encoder has come, in blocks of the image. */
public interface EncodeCallback {

    void report(int remaining, int done);
}
