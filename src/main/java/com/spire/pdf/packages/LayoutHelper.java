package com.spire.pdf.packages;

/**
 * A fresh layout made for a run that a layout measures on its behalf: it keeps its own state
 * for the run, draws with the settings the default layout draws with (anti-aliased, half-pixel
 * offset, high-quality interpolation) and places each glyph as the layouts place them.
 */
public final class LayoutHelper extends TextRunLayout {
    private final TextRunLayout owner;
    private final TextRunLayout source;

    /** The helper of the owner, laying out the run the source gives. */
    public LayoutHelper(TextRunLayout owner, TextRunLayout source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void prepareLayout() {
        this.getFontContext().setSmoothingMode(4);
        this.getFontContext().setPixelOffsetMode(2);
        this.getFontContext().setInterpolationMode(6);
    }

    @Override
    public SizeVector placeRunAbstract(int start, int end, ValueHolder5<Float> x, ValueHolder5<Float> y, StrokeStyle style) {
        return this.placeRun(start, end, x, y, style);
    }
}
