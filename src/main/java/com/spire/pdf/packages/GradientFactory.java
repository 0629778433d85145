package com.spire.pdf.packages;

/**
 * Makes the colour filters that shade a chart's series one from the next: a tint keeps the given
 * percentage of the colour and takes the rest from white, a shade keeps the given percentage of
 * the colour and takes the rest from black. The alpha of the colour is kept.
 */
public final class GradientFactory {
    private GradientFactory() {
    }

    /** The tint that keeps percent of the colour, mixing in white for the rest. */
    public static Filter2 lighten(double percent) {
        return new Tint((float) (percent / 100.0));
    }

    /** The shade that keeps percent of the colour, mixing in black for the rest. */
    public static Filter2 darken(double percent) {
        return new Shade((float) (percent / 100.0));
    }

    private static int mix(int channel, int toward, float keep) {
        return Math.max(0, Math.min(255, Math.round(channel * keep + toward * (1 - keep))));
    }

    private static final class Tint extends Filter2 {
        private final float keep;

        Tint(float keep) {
            this.keep = keep;
        }

        @Override
        public Color3 transform(Color3 color) {
            return new Color3(color.getA(), mix(color.getR(), 255, keep), mix(color.getG(), 255, keep),
                    mix(color.getB(), 255, keep));
        }

        @Override
        public Filter2 copy() {
            return new Tint(keep);
        }
    }

    private static final class Shade extends Filter2 {
        private final float keep;

        Shade(float keep) {
            this.keep = keep;
        }

        @Override
        public Color3 transform(Color3 color) {
            return new Color3(color.getA(), mix(color.getR(), 0, keep), mix(color.getG(), 0, keep),
                    mix(color.getB(), 0, keep));
        }

        @Override
        public Filter2 copy() {
            return new Shade(keep);
        }
    }
}
