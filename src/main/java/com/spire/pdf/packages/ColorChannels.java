package com.spire.pdf.packages;

/**
 * A colour as hue, saturation and lightness (HSL), whose lightness a filter can
 * change before the colour is turned back into RGB.
 */
public class ColorChannels {

    private final float hue;

    private float saturation;

    private float level;

    public ColorChannels(Color3 color) {
        float r = color.getRed() / 255f;
        float g = color.getGreen() / 255f;
        float b = color.getBlue() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        level = (max + min) / 2f;
        if (delta == 0f) {
            hue = 0f;
            saturation = 0f;
        } else {
            saturation = level < 0.5f ? delta / (max + min) : delta / (2f - max - min);
            hue = hueOf(r, g, b, max, delta);
        }
    }

    /** The hue (0 to 1) of the channels, given their largest value and its distance from the smallest. */
    static float hueOf(float r, float g, float b, float max, float delta) {
        float h;
        if (max == r) {
            h = (g - b) / delta + (g < b ? 6f : 0f);
        } else if (max == g) {
            h = (b - r) / delta + 2f;
        } else {
            h = (r - g) / delta + 4f;
        }
        return h / 6f;
    }

    /** The lightness, from 0 (black) to 1 (white). */
    public float getLevel() {
        return level;
    }

    /** Sets the lightness; values outside 0 to 1 are held at the nearer end. */
    public void setLevel(float level) {
        this.level = Math.max(0f, Math.min(1f, level));
    }

    /** The saturation, from 0 (grey) to 1 (full colour). */
    public float getSaturation() {
        return saturation;
    }

    /** Sets the saturation; values outside 0 to 1 are held at the nearer end. */
    public void setSaturation(float saturation) {
        this.saturation = Math.max(0f, Math.min(1f, saturation));
    }

    /** The colour in RGB, opaque. */
    public ColorValue toColor() {
        float r;
        float g;
        float b;
        if (saturation == 0f) {
            r = g = b = level;
        } else {
            float q = level < 0.5f ? level * (1f + saturation) : level + saturation - level * saturation;
            float p = 2f * level - q;
            r = hueToChannel(p, q, hue + 1f / 3f);
            g = hueToChannel(p, q, hue);
            b = hueToChannel(p, q, hue - 1f / 3f);
        }
        return new ColorValue(Math.round(r * 255f), Math.round(g * 255f), Math.round(b * 255f));
    }

    private static float hueToChannel(float p, float q, float t) {
        if (t < 0f) {
            t += 1f;
        }
        if (t > 1f) {
            t -= 1f;
        }
        if (t < 1f / 6f) {
            return p + (q - p) * 6f * t;
        }
        if (t < 0.5f) {
            return q;
        }
        if (t < 2f / 3f) {
            return p + (q - p) * (2f / 3f - t) * 6f;
        }
        return p;
    }
}
