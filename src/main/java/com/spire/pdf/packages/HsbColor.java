package com.spire.pdf.packages;

/**
 * Represents a colour in the HSB (Hue, Saturation, Brightness) colour space
 */
public final class HsbColor
{
    public HsbColor() {
    }

    /**
     * Initializes a new instance of the {@link HsbColor} class.
     *
     * @param hue The hue, clamped to the range [0, 255].
     * @param saturation The saturation, clamped to the range [0, 255].
     * @param brightness The brightness, clamped to the range [0, 255].
     */
    public HsbColor(float hue, float saturation, float brightness)
    {
        this.alpha = 255;

        this.hue = MathUtil3.clamp(hue, 0F, 255F);
        this.saturation = MathUtil3.clamp(saturation, 0F, 255F);
        this.brightness = MathUtil3.clamp(brightness, 0F, 255F);
    }

    /**
     * Initializes a new instance of the {@link HsbColor} class.
     *
     * @param alpha The alpha.
     * @param hue The hue, clamped to the range [0, 255].
     * @param saturation The saturation, clamped to the range [0, 255].
     * @param brightness The brightness, clamped to the range [0, 255].
     */
    public HsbColor(int alpha, float hue, float saturation, float brightness)
    {
        this.alpha = alpha;

        this.hue = MathUtil3.clamp(hue, 0F, 255F);
        this.saturation = MathUtil3.clamp(saturation, 0F, 255F);
        this.brightness = MathUtil3.clamp(brightness, 0F, 255F);
    }

    /**
     * Initializes a new instance of the {@link HsbColor} class.
     *
     * @param rgb The RGB.
     */
    public HsbColor(Color3 rgb)
    {
        this.alpha = rgb.alpha();

        this.hue = 0;
        this.saturation = 0;
        this.brightness = 0;

        float r = rgb.red();
        float g = rgb.green();
        float b = rgb.blue();
        float max = Math.max(r, Math.max(g, b));

        if (max <= 0)
            return;

        float min = Math.min(r, Math.min(g, b));
        float dif = max - min;

        if (max > min) {
            if (g == max) {
                hue = (b - r) / dif * 60F + 120F;
            } else if (b == max) {
                hue = (r - g) / dif * 60F + 240F;
            } else if (b > g) {
                hue = (g - b) / dif * 60F + 360F;
            } else {
                hue = (g - b) / dif * 60F;
            }
            if (hue < 0) {
                hue += 360F;
            }
        } else {
            hue = 0;
        }
        hue *= 255 / 360F;
        saturation = (dif / max) * 255F;
        brightness = max;
    }

    /**
     * Adjusts the hue of a color.
     *
     * @param baseColor  The base color.
     * @param adjustment The hue adjustment amount.
     */
    public static Color3 adjustHue(Color3 baseColor, float adjustment) {
        var hsb = new HsbColor(baseColor);
        hsb.hue += adjustment;
        hsb.hue = MathUtil3.clamp(hsb.hue, 0, 255);
        return hsb.toRgb();
    }

    /**
     * Adjusts the saturation of a color.
     *
     * @param baseColor  The base color.
     * @param adjustment The saturation adjustment amount.
     */
    public static Color3 adjustSaturation(Color3 baseColor, float adjustment) {
        var hsb = new HsbColor(baseColor);
        hsb.saturation += adjustment;
        hsb.saturation = MathUtil3.clamp(hsb.saturation, 0, 255);
        return hsb.toRgb();
    }

    /**
     * Adjusts the brightness of a color.
     *
     * @param baseColor  The base color.
     * @param adjustment The brightness adjustment amount.
     */
    public static Color3 adjustBrightness(Color3 baseColor, float adjustment) {
        var hsb = new HsbColor(baseColor);
        hsb.brightness += adjustment;
        hsb.brightness = MathUtil3.clamp(hsb.brightness, 0f, 255f);
        return hsb.toRgb();
    }
    

    /**
     * Sets the brightness.
     *
     * @param value The brightness.
     */
    public void setBrightness(float value) {
        brightness = value;
    }

    /**
     * Gets the brightness.
     *
     * @return The brightness.
     */
    public float getBrightness() {
        return brightness;
    }

    /** The value of the colour in the HSV sense: its brightness. */
    public float getValue() {
        return brightness;
    }

    public void setValue(float value) {
        this.brightness = MathUtil3.clamp(value, 0F, 255F);
    }

    /**
     * Converts this HSB structure to a {@link Color3} structure.
     *
     * @return A {@link Color3} structure.
     */
    public Color3 toRgb() {
        double r, g, b;
        r = g = b = brightness;

        if (saturation != 0) {

            double max = brightness;
            double dif = brightness * saturation / 255F;
            double min = max - dif;

            double h = hue * 360F / 255F;

            if (h < 60) {
                r = max;
                g = h * dif / 60 + min;
                b = min;
            } else if (h < 120) {
                r = -(h - 120) * dif / 60 + min;
                g = max;
                b = min;
            } else if (h < 180) {
                r = min;
                g = max;
                b = (h - 120) * dif / 60 + min;
            } else if (h < 240) {
                r = min;
                g = -(h - 240) * dif / 60 + min;
                b = max;
            } else if (h < 300) {
                r = (h - 240) * dif / 60 + min;
                g = min;
                b = max;
            } else if (h <= 360) {
                r = max;
                g = min;
                b = -(h - 360) * dif / 60 + min;
            } else {
                r = 0;
                g = 0;
                b = 0;
            }
        }

        return new Color3(alpha,
                MathUtil3.toInt(MathUtil3.clampDouble(r, 0, 255)),
                MathUtil3.toInt(MathUtil3.clampDouble(g, 0, 255)),
                MathUtil3.toInt(MathUtil3.clampDouble(b, 0, 255))
        );
    }

    /**
     * Gets the saturation.
     *
     * @return The saturation, in the range [0, 255].
     */
    public float getSaturation() {
        return saturation;
    }

    /**
     * Gets the hue.
     *
     * @return The hue, in the range [0, 255].
     */
    public float getHue() {
        return hue;
    }

    /**
     * Gets the alpha.
     */
    public int getAlpha() {
        return alpha;
    }

    private float hue;
    private float saturation;
    private float brightness;
    private int alpha;
}
