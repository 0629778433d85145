package com.spire.pdf.packages;

/**
 * The platform factory's own brush: a solid colour with an opacity, an image pattern, a hatch
 * between two colours or a linear gradient, each held as a {@link DefaultRule}.
 */
public class PaintImpl implements Paint {
    private DefaultRule rule;
    private double opacity = 1.0D;

    /** A solid brush of the colour {@code state} stands for, at the given opacity. */
    public PaintImpl(ByteState state, double opacity) {
        this.opacity = opacity;
        Object element = state == null ? null : state.getElement();
        Color3 color = null;
        if (element instanceof ColoredAnnotation) {
            color = ((ColoredAnnotation)element).getColor();
        } else if (element instanceof Color3) {
            color = (Color3)element;
        } else if (element instanceof DefaultRule) {
            this.rule = (DefaultRule)element;
            return;
        }
        if (color == null) {
            this.rule = DefaultRule.createDefault();
            return;
        }
        int alpha = (int)Math.round(color.getAlpha() * Math.max(0.0D, Math.min(1.0D, opacity)));
        this.rule = new ColoredAnnotation(new Color3(alpha, color.getRed(), color.getGreen(), color.getBlue()));
    }

    /** The same brush for the canvas that draws with it. */
    public PaintImpl(ByteState state, double opacity, PdfCanvas3 canvas) {
        this(state, opacity);
    }

    /** A pattern brush that tiles the encoded image, placed by the matrix. */
    public PaintImpl(byte[] data, AffineMatrix8 matrix) {
        AlphaEffect effect = new AlphaEffect(data);
        effect.setTransform(matrix);
        this.rule = effect;
    }

    /** A hatch brush of the given style, fore- and background colour. */
    public PaintImpl(int style, Color3 foreColor, Color3 backColor) {
        this.rule = new HatchFill(style, foreColor, backColor);
    }

    /** A linear gradient over the shading's bounds, between its colours, with its stops and transform. */
    public PaintImpl(ShadingPaint shading) {
        PdfColor[] colors = shading.getColors();
        GradientPaint gradient = new GradientPaint(shading.getBounds(),
                Color3.fromEpc(colors[0]), Color3.fromEpc(colors[colors.length - 1]));
        gradient.setFunctionsFromPdf(shading.getColorBlend());
        float[] e = shading.getTransform().getElements();
        gradient.setAttributes(new AffineMatrix8(e[0], e[1], e[2], e[3], e[4], e[5]));
        this.rule = gradient;
    }

    private PaintImpl(DefaultRule rule, double opacity) {
        this.rule = rule;
        this.opacity = opacity;
    }

    @Override
    public Object getElement() {
        return rule;
    }

    @Override
    public ByteState copy() {
        return new PaintImpl(rule, opacity);
    }

    /** The opacity, 0 to 255. */
    @Override
    public byte getValue() {
        return (byte)Math.round(opacity * 255.0D);
    }

    @Override
    public void setValue(byte value) {
        opacity = (value & 255) / 255.0D;
    }

    @Override
    public void dispose() {
        rule = null;
    }
}
