package com.spire.pdf.packages;

/**
 * A colour as hue, saturation and brightness (HSB), whose brightness a filter
 * can scale before the colour is turned back into RGB.
 */
public class ColorScaler {

    private final float hue;

    private final float saturation;

    private float value;

    public ColorScaler(Color3 color) {
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        value = max / 255f;
        saturation = max == 0 ? 0f : (max - min) / (float) max;
        if (max == min) {
            hue = 0f;
        } else {
            hue = ColorChannels.hueOf(r, g, b, max, max - min);
        }
    }

    /** The brightness, from 0 to 1. */
    public float getValue() {
        return value;
    }

    /** Sets the brightness; values outside 0 to 1 are held at the nearer end. */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(1f, value));
    }

    /** The colour in RGB, opaque. */
    public ColorValue getArgb() {
        float h = hue * 6f;
        int sector = (int) Math.floor(h) % 6;
        float f = h - (float) Math.floor(h);
        float p = value * (1f - saturation);
        float q = value * (1f - saturation * f);
        float t = value * (1f - saturation * (1f - f));
        float r;
        float g;
        float b;
        switch (sector) {
            case 0: r = value; g = t; b = p; break;
            case 1: r = q; g = value; b = p; break;
            case 2: r = p; g = value; b = t; break;
            case 3: r = p; g = q; b = value; break;
            case 4: r = t; g = p; b = value; break;
            default: r = value; g = p; b = q; break;
        }
        return new ColorValue(Math.round(r * 255f), Math.round(g * 255f), Math.round(b * 255f));
    }
}
