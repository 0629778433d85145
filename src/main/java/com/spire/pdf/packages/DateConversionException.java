package com.spire.pdf.packages;

/** Thrown when date and time fields do not make a valid date. */
public class DateConversionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DateConversionException(String message) {
        super(message);
    }
}
