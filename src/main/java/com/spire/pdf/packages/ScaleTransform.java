package com.spire.pdf.packages;

/**
 * Shades a colour toward black: the amount is the share of the colour kept, in thousandths of
 * a percent (100000 keeps the colour, 0 makes it black); alpha stays as it is. The twin of
 * {@link BrightnessTransform}, which tints toward white.
 */
public class ScaleTransform implements BrushSource {
    private final CoordinateValue amount;

    public ScaleTransform(CoordinateValue amount) {
        this.amount = amount;
    }

    @Override
    public Color3 transform(Color3 color) {
        double kept = Math.max(0.0, Math.min(1.0, amount.getRatio()));
        return Color3.fromArgb(color.getA(), shade(color.getR(), kept), shade(color.getG(), kept), shade(color.getB(), kept));
    }

    private static int shade(int channel, double kept) {
        return (int) Math.round(channel * kept);
    }
}
