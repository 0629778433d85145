package com.spire.pdf.tables.table;

/**
 * Thrown when a table's value cannot be read or stored as asked.
 */
public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
