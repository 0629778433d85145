package com.spire.pdf.packages;

/**
 * A pen of a width with the given caps and joins (the codes of {@link java.awt.BasicStroke}):
 * the stroke a metafile's region frame outlines its region with.
 */
public class CurveTransformer extends WidthStroke {

    public CurveTransformer(float width, int capStyle, int joinStyle) {
        super(width, capStyle, joinStyle, 10.0f, null, 0.0f);
    }
}
