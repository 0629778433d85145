package com.spire.pdf.packages;

/** Turns the decrypted bytes of a payload into the data they stand for (a decompressor, say). */
public interface DataDecoder {
    byte[] decode(byte[] data);
}
