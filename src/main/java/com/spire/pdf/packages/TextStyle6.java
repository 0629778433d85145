package com.spire.pdf.packages;

/**
 * The text format of a drawn element: its font (the typeface and its specification), its size,
 * the colour set for it and the fill its text is painted with. For a drawing context it gives
 * the paint of its text; another format may follow it in a chain.
 */
public class TextStyle6 implements ChainableProcessor {
    private FontSpec font;
    private float fontSize;
    private LayoutNode2 color;
    private RuleSource fill;
    private FontSpecWrapper colorSpace;
    private ChainableProcessor next;

    public FontSpec getFont() {
        return font;
    }

    public void setFont(FontSpec font) {
        this.font = font;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setColor(LayoutNode2 color) {
        this.color = color;
    }

    public RuleSource getFill() {
        return fill;
    }

    /** The specification of the typeface the text is set in. */
    public FontSpecWrapper getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(FontSpecWrapper colorSpace) {
        this.colorSpace = colorSpace;
    }

    /** The paint of the text in the context: the colour its fill resolves to, or null without a fill. */
    public CellVisitor createElement(GraphicsContext4 context) {
        if (this.fill == null) {
            return null;
        }
        return new CellVisitor(this.fill.resolveColor(context));
    }

    @Override
    public CellVisitor wrap(GraphicsContext4 overlayGfx) {
        CellVisitor paint = createElement(overlayGfx);
        return paint == null && this.next != null ? this.next.wrap(overlayGfx) : paint;
    }

    @Override
    public ChainableProcessor next() {
        return this.next;
    }
}
