package com.spire.pdf.packages;

/**
 * The metrics of a font that comes as a metrics file only (a metric font): what the file gives
 * (kept as PageAttributes) read as the font's GraphModel. Metrics files measure in a thousand
 * units to the em; a glyph's box and its kerning pairs come from the file.
 */
public class MetricFontData extends PageAttributes implements GraphModel {
    private static final long METRICS_UNITS_PER_EM = 1000L;

    private long count;
    private double maxValue;
    private double minValue;

    /** The name of the font: its full name, else its family name. */
    public String getFontName() {
        return getFullName() != null ? getFullName() : getFamilyName();
    }

    /** The name the font's own (built-in) encoding is filed under: its font name. */
    public String getSubject() {
        return getFontName();
    }

    private static GlyphName nameOf(GlyphRef ref) {
        return TypeUtil.asType(ref, GlyphName.class);
    }

    private static BoundingBox2 boxOf(RawPointF box) {
        return box == null ? null : new BoundingBox2(box.getLeft(), box.getBottom(), box.getRight(), box.getTop());
    }

    @Override
    public double getDefaultValue() {
        return leading;
    }

    @Override
    public double getEffectiveValue() {
        return getDefaultValue();
    }

    @Override
    public double scaleEffectiveValue(double value) {
        return getEffectiveValue() / getCount() * value;
    }

    @Override
    public double getMaxValue() {
        return maxValue != 0.0D ? maxValue : getAscent();
    }

    @Override
    public void setMaxValue(double value) {
        maxValue = value;
    }

    @Override
    public double scaleMaxValue(double value) {
        return getMaxValue() / getCount() * value;
    }

    @Override
    public double getMinValue() {
        return minValue != 0.0D ? minValue : getDescent();
    }

    @Override
    public void setMinValue(double value) {
        minValue = value;
    }

    @Override
    public double scaleMinValue(double value) {
        return getMinValue() / getCount() * value;
    }

    @Override
    public double getEffectiveMaxValue() {
        return getMaxValue();
    }

    @Override
    public double scaleEffectiveMaxValue(double value) {
        return getEffectiveMaxValue() / getCount() * value;
    }

    @Override
    public double getEffectiveMinValue() {
        return getMinValue();
    }

    @Override
    public double scaleEffectiveMinValue(double value) {
        return getEffectiveMinValue() / getCount() * value;
    }

    /** The units per em: as set, else the thousand of a metrics file. */
    @Override
    public long getCount() {
        return count != 0L ? count : METRICS_UNITS_PER_EM;
    }

    @Override
    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public long getInverseScale() {
        return getCount();
    }

    @Override
    public boolean isDirected() {
        return false;
    }

    /** The font's bounding box. */
    @Override
    public BoundingBox2 getDefaultStyle() {
        BoundingBox2 box = boxOf(getBoundingBox());
        return box != null ? box : new BoundingBox2();
    }

    /** The glyph's box, else the font's. */
    @Override
    public BoundingBox2 getStyle(GlyphRef entry) {
        GlyphName name = nameOf(entry);
        BoundingBox2 box = name != null ? boxOf(getGlyphBox(name)) : null;
        return box != null ? box : getDefaultStyle();
    }

    @Override
    public BoundingBox2 getMetrics() {
        return getDefaultStyle();
    }

    @Override
    public double getLineWidth(GlyphRef entry) {
        return getWidth(entry);
    }

    /**
     * The advance of the glyph as its box gives it: the box's right edge and a right side
     * bearing as wide as the left one; 0 for a glyph the file has no box for.
     */
    @Override
    public double getWidth(GlyphRef ref) {
        GlyphName name = nameOf(ref);
        RawPointF box = name != null ? getGlyphBox(name) : null;
        return box == null ? 0.0D : box.getRight() + box.getLeft();
    }

    /** The kerning from one glyph to the next. */
    @Override
    public double getLinkRatio(GlyphRef nodeFrom, GlyphRef nodeTo) {
        GlyphName first = nameOf(nodeFrom);
        GlyphName second = nameOf(nodeTo);
        return first != null && second != null ? getKerning(first, second) : 0.0D;
    }

    @Override
    public AffineMatrix7 getLayout() {
        return getBaseFont();
    }

    /** The matrix from metric units to text space: one em is one unit. */
    @Override
    public AffineMatrix7 getBaseFont() {
        double scale = 1.0D / getCount();
        return new AffineMatrix7(new double[]{scale, 0.0D, 0.0D, scale, 0.0D, 0.0D});
    }
}
