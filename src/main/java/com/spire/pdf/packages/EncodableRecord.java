package com.spire.pdf.packages;

/**
 * A record of a binary structure that reads itself from an InputReader and writes itself to a
 * PdfDataWriter.
 */
public interface EncodableRecord {
    void encode(InputReader source);

    void accept(PdfDataWriter output);
}
