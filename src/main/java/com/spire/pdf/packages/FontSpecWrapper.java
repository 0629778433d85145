package com.spire.pdf.packages;

/**
 * The typeface a markup text style is set in: the font specification (name, style flags, size)
 * it wraps, shared by the runs that take the style.
 */
public class FontSpecWrapper {
    private final FontSpec fontSpec;

    public FontSpecWrapper(FontSpec fontSpec) {
        if (fontSpec == null) {
            throw new NullPointerException("fontSpec");
        }
        this.fontSpec = fontSpec;
    }
}
