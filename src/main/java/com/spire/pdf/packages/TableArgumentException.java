package com.spire.pdf.packages;

/**
 * Thrown when a table is read before its entries are there.
 */
public class TableArgumentException extends com.spire.ms.System.Exception {
    public TableArgumentException(String message) {
        super(message);
    }
}
