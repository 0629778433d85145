package com.spire.pdf.packages;

/**
 * Thrown when a glyph is asked for in a way that the font does not support.
 */
public class UnsupportedGlyphException extends com.spire.ms.System.Exception {
    public UnsupportedGlyphException(String message) {
        super(message);
    }
}
