package com.spire.pdf.packages;

/**
 * The key lengths an encryption dictionary can ask for.
 */
public enum KeySize {
    NONE,
    BITS_40,
    BITS_128,
    AESV2_128,
    AESV2_256
}
