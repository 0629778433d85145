package com.spire.pdf.packages;

/** A decoder that turns bytes into characters straight from one array into another. */
public interface ArrayDecoder {

    /** Decodes {@code length} bytes from {@code offset} into {@code chars}; returns the count of characters. */
    int decodeArray(byte[] bytes, int offset, int length, char[] chars);
}
