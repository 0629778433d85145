package com.spire.pdf.packages;

/**
 * A solid paint: fills or strokes with one colour.
 */
public class ColoredAnnotation extends DefaultRule {

    private Color3 color;

    public ColoredAnnotation(Color3 color) {
        super(GStateData.Type.SOLID);
        this.color = color;
    }

    public ColoredAnnotation(ColorValue color) {
        this(new Color3(color.toArgb()));
    }

    /** Whether the paint has no colour, or a fully transparent one. */
    @Override
    public boolean isEmpty() {
        return this.color == null || this.color.getAlpha() == 0;
    }

    public Color3 getColor() {
        return this.color;
    }

    /** The colour, as the render effects that change it name it. */
    public Color3 getValue() {
        return getColor();
    }

    public void setColor(Color3 color) {
        this.color = color;
    }

    public void setColor(ColorValue color) {
        this.color = new Color3(color.toArgb());
    }
}
