package com.spire.pdf.packages;

/**
 * Thrown when a font cannot do what is asked of it.
 */
public class UnsupportedFontException extends com.spire.ms.System.Exception {
    public UnsupportedFontException(String message) {
        super(message);
    }
}
