package com.spire.pdf.packages;

/**
 * Finds the identifier of a signature algorithm by its name, for a signer-information verifier
 * (the verifier builder keeps it and hands it to each verifier it builds).
 */
public interface PageTarget {
}
