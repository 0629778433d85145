package com.spire.pdf.packages;

/**
 * An error in XML being read: a message, the cause if any, and where in the input it was found.
 */
public class PdfXmlException extends RuntimeException {

    public PdfXmlException(String message, Throwable cause, Object location) {
        super(message, cause);
    }
}
