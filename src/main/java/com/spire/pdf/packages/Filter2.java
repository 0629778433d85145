package com.spire.pdf.packages;

/**
 * A filter that changes a colour by an amount, as a brush's colours are adjusted: a lightness offset, an alpha offset, a scale of
 * the brightness and the like. The subclasses give the change and read the amount, each under
 * its own name: the colour change under one of transform(Color3), filterColor or
 * transform(ColorValue), the fresh copy under duplicate or copy, and the amount through one of
 * the views below. Each name hands on to the next of its group, round to the first, so that a
 * call under any name reaches the one that the subclass gives.
 */
public abstract class Filter2 implements BrushSource {

    /** The amount of the change. */
    private float amount;

    private final Amount view = new Amount();

    /** The amount as the filters read it. */
    public final class Amount {
        public float getAmount() {
            return Filter2.this.amount;
        }

        public float getValue() {
            return Filter2.this.amount;
        }

        public float getFactor() {
            return Filter2.this.amount;
        }
    }

    public Amount getSettings() {
        return this.view;
    }

    public Amount getScaleSource() {
        return this.view;
    }

    public Amount getContext() {
        return this.view;
    }

    public Amount getScale() {
        return this.view;
    }

    public Float getArgument() {
        return Float.valueOf(this.amount);
    }

    // the colour change

    @Override
    public Color3 transform(Color3 color) {
        return filterColor(color);
    }

    public Color3 filterColor(Color3 color) {
        ColorValue result = transform((ColorValue) color);
        return result instanceof Color3 ? (Color3) result : new Color3(result.alpha(), result);
    }

    public ColorValue transform(ColorValue color) {
        return transform(color instanceof Color3 ? (Color3) color : new Color3(color.alpha(), color));
    }

    // a fresh filter of the same kind

    public Filter2 duplicate() {
        return copy();
    }

    public Filter2 copy() {
        return duplicate();
    }
}
