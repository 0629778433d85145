package com.spire.pdf.packages;

/**
 * Checks a signature over content.
 */
public interface Verifier {
    boolean verify(byte[] content, byte[] signature);
}
