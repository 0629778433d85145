package com.spire.pdf.packages;

/**
 * Thrown when a matrix that has no inverse is inverted.
 */
public class SingularMatrixException extends RuntimeException {
}
