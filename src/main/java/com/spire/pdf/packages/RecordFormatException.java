package com.spire.pdf.packages;

/**
 * Thrown when a record's bytes are not in the form its type needs.
 */
public class RecordFormatException extends RuntimeException {
}
