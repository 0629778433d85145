package com.spire.pdf.packages;

/**
 * Modulates the saturation of a colour (HSL): the colour's saturation is multiplied by the
 * parameter, its hue and lightness kept.
 */
public class ColorTransformer {
    private final ColorChannels channels;
    private float parameter = 1f;

    public ColorTransformer(Color3 color) {
        this.channels = new ColorChannels(color);
    }

    public void setParameter(float parameter) {
        this.parameter = parameter;
    }

    /** The colour with its saturation modulated, opaque. */
    public ColorValue result() {
        channels.setSaturation(channels.getSaturation() * parameter);
        return channels.toColor();
    }
}
