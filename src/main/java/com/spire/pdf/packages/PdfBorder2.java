/*
 * Describes a border paint with a style, a line width, a colour and a background colour, and
 * builds a BorderPaintContext from them. Missing colours become fully transparent. Any colour with
 * alpha under 255 marks the paint translucent, which decides both the colour model createContext
 * picks and the kind getPaintKind reports.
 */
package com.spire.pdf.packages;

public final class PdfBorder2 implements RenderSettings3 {
    /**
     * A 24-bit model with masks 0xFF0000, 0xFF00 and 0xFF for red, green and blue, and no alpha.
     */
    public static final ColorModel rgbColorModel     = new BitfieldColorModel(24, 16711680, 65280,
            255);
    public static final ColorModel defaultColorModel = ColorModel.getDefault();
    private static final ColorInfo clearSegment = new ColorInfo(0, 0, 0, 0);
    public boolean translucent;
    public int style;
    public float lineWidth;
    public ColorInfo color;
    public ColorInfo backColor;

    public PdfBorder2(int style, float lineWidth, ColorInfo color) {
        this(style, lineWidth, color, null);
    }
    public PdfBorder2(int style, float lineWidth, ColorInfo color, ColorInfo backColor) {
        if (backColor == null) {
            // A null colour becomes clearSegment, whose alpha of 0 makes the border translucent in
            // the check below.
            backColor = clearSegment;
        }

        if (color == null) {
            color = clearSegment;
        }

        if (color.getAlpha() < 255 || backColor.getAlpha() < 255) {
            this.translucent = true;
        }

        this.style = style;
        this.lineWidth = lineWidth;
        this.color = color;
        this.backColor = backColor;
    }

    @Override
    public ShaderContext createContext(ColorModel cm, IntRect pageSize, ClipBounds clip, AffineMatrix3 ctm, KeyedValueMap2 cs) {
        boolean katten = cs.get(KeyedValueMap2.keySix) != KeyedValueMap2.entrySixC;
        // A supplied model is kept unless it is null, or lacks alpha while the paint needs alpha.
        // In those cases a translucent paint gets the default model and an opaque one gets the
        // 24-bit RGB model.
        if (cm == null || this.translucent && !cm.isAlpha()) {
            cm = this.translucent ? defaultColorModel : rgbColorModel;
        }

        // Starts from a scale by the line width on both axes, so a width of 2 doubles each axis;
        // ctm, when given, is then concatenated onto that scale.
        AffineMatrix3 lctm = AffineMatrix3.getScaleInstance(this.lineWidth,
                this.lineWidth);
        if (ctm != null) {
            lctm.concatenate(ctm);
        }

        return new BorderPaintContext(this.style, this.color, this.backColor, cm, katten, lctm);
    }

    @Override
    public int getPaintKind() {
        // Returns 3 for translucent paint and 1 for opaque paint.
        return this.translucent ? 3 : 1;
    }
}
