package com.spire.pdf.packages;

/**
 * The metrics of a font: its units per em, ascent and descent (as read and as in effect, the
 * extremes included), each scaled to a size, the widths and bounds of its glyphs, and the
 * matrices it draws with.
 */
public interface GraphModel {

    double getDefaultValue();

    double getEffectiveValue();

    double scaleEffectiveValue(double value);

    double getMaxValue();

    void setMaxValue(double value);

    double scaleMaxValue(double value);

    double getMinValue();

    void setMinValue(double value);

    double scaleMinValue(double value);

    double getEffectiveMaxValue();

    double scaleEffectiveMaxValue(double value);

    double getEffectiveMinValue();

    double scaleEffectiveMinValue(double value);

    /** The units per em. */
    long getCount();

    void setCount(long count);

    long getInverseScale();

    double getAscent();

    double getDescent();

    boolean isDirected();

    BoundingBox2 getDefaultStyle();

    BoundingBox2 getStyle(GlyphRef entry);

    BoundingBox2 getMetrics();

    double getLineWidth(GlyphRef entry);

    double getWidth(GlyphRef ref);

    double getLinkRatio(GlyphRef nodeFrom, GlyphRef nodeTo);

    AffineMatrix7 getLayout();

    AffineMatrix7 getBaseFont();
}
