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
    /** Whether the text is drawn as outlines only (smoothing is then left as the canvas has it). */
    public boolean outlineEnabled;
    /** Whether a line is drawn under, and through, each text run. */
    public boolean underline;
    public boolean strikeout;
    /**
     * The character set of the font, which picks the encoding byte strings are decoded with;
     * 1, the default character set, as the player takes when no font is selected.
     */
    public int fontIndex = 1;
    /** The angle, in degrees counter-clockwise, the text baseline is turned by. */
    public float rotation;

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

    /**
     * Selects the font into the player's canvas as the player changes how text is drawn (the render
     * {@code mode} it is given); the face is the same for every mode.
     */
    public void applyTo(PdfContentProcessor processor, int mode) {
        if (processor.getContext() != null && this.fontFace != null) {
            processor.getContext().setFont(this.fontFace);
        }
    }

    private void update() {
        this.fontName = this.name;
        this.boldEnabled = (this.style & FontFace2.BOLD) != 0;
        this.italicEnabled = (this.style & FontFace2.ITALIC) != 0;
        this.fontFace = new FontFace2(this.name, this.style, this.size);
    }
}
