package com.spire.data.table;

/**
 * Thrown when a row's value cannot be converted to the type asked for.
 */
public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }

}
