package com.spire.pdf.packages;

/**
 * A glyph laid in a line of text: its code (-1 for a character without a glyph) and text, where
 * it stands and how far it moves the pen, the line segment it takes, its outline, the matrix it
 * is drawn with, and its bounds.
 */
public class GlyphPlacement {
    private final int glyphCode;
    private final String text;
    private Point4 position;
    private final Point4 advance;
    public TextLine textLine;
    public PdfPath2 path;
    public Matrix5 style;
    public PdfRectangle2 bounds;

    public GlyphPlacement(int glyphCode, String text, Point4 position, Point4 advance, TextLine textLine,
                          PdfPath2 path, PdfRectangle2 bounds) {
        this.glyphCode = glyphCode;
        this.text = text;
        this.position = position;
        this.advance = advance;
        this.textLine = textLine;
        this.path = path;
        this.bounds = bounds;
        this.style = new Matrix5();
    }

    public int getGlyphCode() {
        return glyphCode;
    }

    public String getText() {
        return text;
    }

    public Point4 getPosition() {
        return position;
    }

    public void setPosition(Point4 position) {
        this.position = position;
    }

    public Point4 getAdvance() {
        return advance;
    }

    /** The line segment of the glyph, widened by the kerning and spacing to the glyph after it. */
    public TextLine applyKerning(float kerning, float spacing) {
        TextLine line = new TextLine();
        line.getItems().addAll(textLine.getItems());
        line.setEnabled(true);
        line.setWidth(textLine.getWidth() + kerning + spacing);
        return line;
    }
}
