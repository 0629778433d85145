/*
 * Raises a color's level by the settings amount while keeping its alpha; duplicate returns a new
 * instance.
 */
package com.spire.pdf.packages;

public class OffsetTransform extends Filter2 {
    @Override
    public Color3 transform(Color3 color) {
        ColorChannels rgb = new ColorChannels(color);
        rgb.setLevel(rgb.getLevel() + getSettings().getAmount());
        return new Color3(color.alpha(), rgb.toColor());
    }

    @Override
    public Filter2 duplicate() {
        return new OffsetTransform();
    }
}
