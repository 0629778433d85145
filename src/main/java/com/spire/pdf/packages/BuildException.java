package com.spire.pdf.packages;

/**
 * Thrown when an object array cannot be built.
 */
public class BuildException extends RuntimeException {
}
