/*
 * Layout effect of type 5 that passes content to OperationProcessor along with itself, so the
 * processor can read the scale and layout node given through the setters. Values never set stay at
 * 0.0 and null.
 */
package com.spire.pdf.packages;

/**
 * Operation carrying a scale value and a layout node.
 */
public class ScaledOperation extends LayoutEffect {
    private LayoutNode2 transform;
    private double scale;

    public ScaledOperation(ResourceProvider2 contextSource) {
        this(contextSource, EffectMode.DEFAULT);
    }

    public ScaledOperation(ResourceProvider2 contextSource, EffectMode settings) {
        super(contextSource, settings);
    }

    public void setTransform(LayoutNode2 transform) {
        this.transform = transform;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    @Override
    public int getEffectType() {
        return 5;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public PdfContentNode applyEffect(PdfContentNode content) {
        // Any exception from processing is printed and becomes a null result, so callers must
        // check for null rather than catch.
        try {
            return OperationProcessor.process(content, this, mode);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getScale() { return scale; }
    public LayoutNode2 getTransform() { return transform; }
}
