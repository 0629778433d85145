package com.spire.pdf.packages;

/**
 * A font asked for by name, style flags (bold 1, italic 2) and size in
 * points, as a drawing state records it; it gives the drawing its name, its
 * bold and italic flags and the font face its glyph runs are made with.
 */
public class FontSpec {
    private String name;
    private int style;
    private int size;

    /** The name the font was asked for by. */
    public String fontName;
    public boolean boldEnabled;
    public boolean italicEnabled;
    /** The face of the name, style and size. */
    public FontFace2 fontFace;

    public FontSpec() {
        update();
    }

    public FontSpec(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
        update();
    }

    public void setName(String name) {
        this.name = name;
        update();
    }

    private void update() {
        this.fontName = this.name;
        this.boldEnabled = (this.style & FontFace2.BOLD) != 0;
        this.italicEnabled = (this.style & FontFace2.ITALIC) != 0;
        this.fontFace = new FontFace2(this.name, this.style, this.size);
    }
}
