package com.spire.pdf.packages;

/**
 * Makes the colour filters that shade a chart's series one from the next: a tint keeps the given
 * percentage of the colour and takes the rest from white, a shade keeps the given percentage of
 * the colour and takes the rest from black. The alpha of the colour is kept.
 */
public final class GradientFactory {
    private GradientFactory() {
    }

    /**
     * The indexed colours of the six accent styles (chart ordinals 35 to 40, 41 being set apart):
     * accent 1 to 6 by their place in the scheme colour order (bg1, tx1, bg2, tx2, accent1..6, ...).
     * No resource table in the code fixes the indices; this is the order's first reading.
     */
    public static final int[] levels = { 4, 5, 6, 7, 8, 9 };

    /** The colour scaled to percent of itself: each channel times percent, a shade that keeps percent. */
    public static Filter2 scaleOf(double percent) {
        return darken(percent);
    }

    /**
     * The colour brought to percent of its value, the rest taken from white: a tint that keeps
     * percent (the code does not fix tint over shade here; the other of the pair to scaleOf).
     */
    public static Filter2 ofValue(double percent) {
        return lighten(percent);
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
