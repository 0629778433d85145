package com.spire.pdf.packages;

/**
 * Something that can be written as a PEM block: it gives the block (type, headers and content)
 * to write.
 */
public interface PemObjectGenerator {
    ArmoredBlock generate();
}
