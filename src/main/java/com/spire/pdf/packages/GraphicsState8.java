package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * The graphics and text state that a page's content stream sets as it is read for its text: the
 * current transformation matrix, the text matrix and the text position, the font and its size,
 * the character and word spacing, the horizontal scaling (in percent), the leading, the rise,
 * the render mode and the fill colour with the operator that set it. Saving the state (q) keeps
 * a copy; each text element keeps the copy it was made under.
 */
public class GraphicsState8 {
    private AffineMatrix7 ctm = new AffineMatrix7();
    private AffineMatrix7 textMatrix = new AffineMatrix7();
    private double textX;
    private double textY;
    private PdfTextLayouter font;
    private String fontName;
    private float fontSize;
    private float charSpacing;
    private float wordSpacing;
    private float horizontalScaling = 100.0F;
    private float leading;
    private float textRise;
    private int renderMode;
    private PdfRGBColor color = getDefaultColor();
    private ContentPosition colorItem;

    /** A copy to go on with: later changes to either leave the other as it was. */
    public GraphicsState8 copy() {
        GraphicsState8 copy = new GraphicsState8();
        copy.ctm = (AffineMatrix7) this.ctm.deepClone();
        copy.textMatrix = (AffineMatrix7) this.textMatrix.deepClone();
        copy.textX = this.textX;
        copy.textY = this.textY;
        copy.font = this.font;
        copy.fontName = this.fontName;
        copy.fontSize = this.fontSize;
        copy.charSpacing = this.charSpacing;
        copy.wordSpacing = this.wordSpacing;
        copy.horizontalScaling = this.horizontalScaling;
        copy.leading = this.leading;
        copy.textRise = this.textRise;
        copy.renderMode = this.renderMode;
        copy.color = this.color;
        copy.colorItem = this.colorItem;
        return copy;
    }

    /** The current transformation matrix. */
    public AffineMatrix7 getCtm() {
        return this.ctm;
    }

    public void setCtm(AffineMatrix7 ctm) {
        this.ctm = ctm;
    }

    /** The current transformation matrix, as the text drawn under it is placed by it. */
    public AffineMatrix7 getGraphicsMatrix() {
        return this.ctm;
    }

    public AffineMatrix7 getTextMatrix() {
        return this.textMatrix;
    }

    public void setTextMatrix(AffineMatrix7 textMatrix) {
        this.textMatrix = textMatrix;
    }

    public double getTextX() {
        return this.textX;
    }

    public void setTextX(double textX) {
        this.textX = textX;
    }

    public double getTextY() {
        return this.textY;
    }

    public void setTextY(double textY) {
        this.textY = textY;
    }

    /** The font the text is laid out with. */
    public PdfTextLayouter getLayouter() {
        return this.font;
    }

    public void setFont(PdfTextLayouter font) {
        this.font = font;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public float getCharSpacing() {
        return this.charSpacing;
    }

    public void setCharSpacing(float charSpacing) {
        this.charSpacing = charSpacing;
    }

    public float getWordSpacing() {
        return this.wordSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    /** The horizontal scaling in percent; 100 leaves glyphs as wide as they are. */
    public float getHorizontalScaling() {
        return this.horizontalScaling;
    }

    public void setHorizontalScale(float horizontalScaling) {
        this.horizontalScaling = horizontalScaling;
    }

    public float getLeading() {
        return this.leading;
    }

    public void setLeading(float leading) {
        this.leading = leading;
    }

    public void setTextRise(float textRise) {
        this.textRise = textRise;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setColor(PdfRGBColor color) {
        this.color = color;
    }

    /** The colour text is filled with. */
    public PdfRGBColor getColor() {
        return color;
    }

    /**
     * Whether the current font is bold: its descriptor flags say ForceBold, or its name
     * says Bold.
     */
    public boolean isBold() {
        if (font == null || font.fontInfo == null) {
            return false;
        }
        FontDescriptor descriptor = font.fontInfo.getFontDescriptor();
        if (descriptor != null && (descriptor.getStyleFlags() & 0x40000) != 0) {
            return true;
        }
        String name = font.fontInfo.getName();
        return name != null && name.toLowerCase().contains("bold");
    }

    /** The colour text is filled with where the content sets none: black. */
    public PdfRGBColor getDefaultColor() {
        return new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
    }

    /** The colour operator that set the current colour. */
    public void setColorItem(ContentPosition colorItem) {
        this.colorItem = colorItem;
    }
}
