package com.spire.pdf.packages;

/**
 * Stores four overlay settings through plain setters and getters: pattern, filled, visible and
 * opacity. renderTo passes them to RenderCanvas.drawOverlay. opacity goes through
 * AngleUtils.convertAngle on the way, and the other three are passed as stored.
 */
public class OverlayStyle extends BaseRenderer implements Renderable2 {
    private Color3 pattern;
    private boolean filled;
    private boolean visible;
    private double opacity;
    public OverlayStyle(RenderContext context) {
        super(context);
    }

    @Override
    public int getTypeId() {
        return 6;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void renderTo(RenderCanvas renderer, int length, BrushSource brushSource) {
        // drawOverlay receives the converted opacity first, then visible, filled and pattern, in
        // that order.
        renderer.drawOverlay(AngleUtils.convertAngle(this.getOpacity()), this.isVisible(), this.isFilled(), this.getPattern());
    }

    public boolean isFilled() {
        return filled;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public Color3 getPattern() {
        return pattern;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setPattern(Color3 pattern) {
        this.pattern = pattern;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean isVisible() {
        return visible;
    }
}
