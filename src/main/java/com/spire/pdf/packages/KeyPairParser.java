package com.spire.pdf.packages;

import java.io.IOException;

/** Reads the key pair that the body of an armored (PEM) private-key block encodes. */
public interface KeyPairParser {
    PdfContext3 parse(byte[] data) throws IOException;
}
