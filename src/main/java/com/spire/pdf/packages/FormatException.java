package com.spire.pdf.packages;

/**
 * Thrown when the text of a value is not in the form that its parser expects.
 */
public class FormatException extends com.spire.ms.System.Exception {

    public FormatException(String message) {
        super(message);
    }
}
