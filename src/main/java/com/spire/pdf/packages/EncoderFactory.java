package com.spire.pdf.packages;

/**
 * Makes the node encoder for one kind of encoding, known by its number.
 */
public abstract class EncoderFactory {

    public abstract PdfNodeEncoder createEncoder();

    public abstract int getEncodingType();
}
