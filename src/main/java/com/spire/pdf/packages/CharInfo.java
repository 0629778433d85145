package com.spire.pdf.packages;

/**
 * One character of a text run as the run measures it: its place in the run, its code and
 * character, its font, its box (the advance width as originX, the height as originY), and the
 * character and word spacing that follow it.
 */
public class CharInfo {
    private final ContentSource run;
    private final int index;
    private final int charCode;
    private final char character;
    private final GlyphRef font;
    private final Rect2 bounds;
    private final double characterSpacing;
    private final double wordSpacing;

    public CharInfo(ContentSource run, int index, int charCode, char character, GlyphRef font, Rect2 bounds,
            double characterSpacing, double wordSpacing) {
        this.run = run;
        this.index = index;
        this.charCode = charCode;
        this.character = character;
        this.font = font;
        this.bounds = bounds;
        this.characterSpacing = characterSpacing;
        this.wordSpacing = wordSpacing;
    }

    public int getCharCode() {
        return charCode;
    }

    public Rect2 getBounds() {
        return bounds;
    }

    /** The character's box as a rectangle: x and y its offsets, width its advance, height its height. */
    public java.awt.geom.Rectangle2D.Double getWidthTable() {
        return new java.awt.geom.Rectangle2D.Double(bounds.width, bounds.height, bounds.originX, bounds.originY);
    }

    /** The spacing after every character. */
    public double getCharacterSpacing() {
        return characterSpacing;
    }

    /** The extra spacing after a space. */
    public double getWordSpacing() {
        return wordSpacing;
    }
}
