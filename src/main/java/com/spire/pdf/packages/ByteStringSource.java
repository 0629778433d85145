package com.spire.pdf.packages;

/** A value that can be given as a byte string, to compare it with one. */
public interface ByteStringSource {
    PdfByteString toByteString();
}
