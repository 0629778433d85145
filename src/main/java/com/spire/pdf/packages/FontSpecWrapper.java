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

    /** The font specification the typeface stands for. */
    public FontSpec getFontSpec() {
        return this.fontSpec;
    }

    /** The name the font was asked for by. */
    public String getFontName() {
        return this.fontSpec.fontName;
    }

    /** The face of the font's name, style and size. */
    public FontFace2 getFontFace() {
        return this.fontSpec.fontFace;
    }

    public boolean isBold() {
        return this.fontSpec.boldEnabled;
    }

    public boolean isItalic() {
        return this.fontSpec.italicEnabled;
    }
}
