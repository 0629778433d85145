/*
 * Abstract text encoder with a factory that picks an implementation from the scripts found in the
 * text.
 */
package com.spire.pdf.packages;

public abstract class TextEncoder {
    public abstract String encodeText(String text, boolean flag);

    public abstract String encodeTextLimited(String text, boolean flag, int text_size);

    public static TextEncoder forCharset(String text) {
        // The complex-script check is tried first; when neither check matches the factory returns
        // null, so callers must handle null.
        return ComplexScriptEncoder.supports(text) ? new ComplexScriptEncoder() : (DevanagariReorderer.containsDevanagari(text) ? new DevanagariReorderer() : null);
    }
}
