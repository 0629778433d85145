package com.spire.pdf.packages;

/**
 * Tints a colour toward white: the amount is the share of the colour kept, in
 * thousandths of a percent (100000 keeps the colour, 0 makes it white); alpha
 * stays as it is.
 */
public class BrightnessTransform implements BrushSource {
    private final CoordinateValue amount;

    public BrightnessTransform(CoordinateValue amount) {
        this.amount = amount;
    }

    @Override
    public Color3 transform(Color3 color) {
        double kept = Math.max(0.0, Math.min(1.0, amount.getRatio()));
        return Color3.fromArgb(color.getA(), tint(color.getR(), kept), tint(color.getG(), kept), tint(color.getB(), kept));
    }

    private static int tint(int channel, double kept) {
        return (int) Math.round(255 - (255 - channel) * kept);
    }
}
