package com.spire.pdf.packages;

/**
 * A hatch brush: a pattern of lines in the hatch style (its EMF+ HatchStyle value), drawn in the
 * foreground colour over the background colour.
 */
public class HatchFill extends DefaultRule {
    private final int style;
    private final Color3 foregroundColor;
    private final Color3 backgroundColor;

    public HatchFill(int style, Color3 foregroundColor, Color3 backgroundColor) {
        super(GStateData.Type.HATCH);
        this.style = style;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public int getStyle() {
        return this.style;
    }

    public Color3 getForegroundColor() {
        return this.foregroundColor;
    }

    public Color3 getBackgroundColor() {
        return this.backgroundColor;
    }
}
