/*
 * Adjusts palette entries held as packed ARGB ints: scales channels, picks an Otsu threshold on
 * luminance, and rotates hue through a split into max, min and a 60-degree sector. Each change is
 * written back into the array it was given, and the alpha byte is kept.
 */
package com.spire.pdf.packages;

/**
 * Colour operations on palette entries (ARGB ints), changed in place; alpha
 * is kept.
 */
public final class PixelOps {

    private PixelOps() {
    }

    private static int clamp(double value) {
        // Rounds half up and pins to 0..255, so 127.5 gives 128 and 300 gives 255. Every channel
        // written back passes through here, so a shifted channel never spills into the next byte.
        return value < 0 ? 0 : (value > 255 ? 255 : (int) (value + 0.5));
    }

    /** Multiplies each colour channel of every entry by the factor. */
    public static void applyFactor(int[] entries, float factor) {
        applyRgbScale(entries, factor, factor, factor);
    }

    /** Multiplies the red, green and blue channels by their own scale. */
    public static void applyRgbScale(int[] entries, float redScale, float greenScale, float blueScale) {
        for (int i = 0; i < entries.length; i++) {
            int c = entries[i];
            int r = clamp(((c >> 16) & 0xFF) * redScale);
            int g = clamp(((c >> 8) & 0xFF) * greenScale);
            int b = clamp((c & 0xFF) * blueScale);
            entries[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * The luminance (0.2126 R + 0.7152 G + 0.0722 B) that best splits the
     * entries into dark and light ones (Otsu's method: the largest variance
     * between the two classes).
     */
    public static byte computeLuminanceThreshold(int[] entries) {
        int[] histogram = new int[256];
        for (int c : entries) {
            // The clamp keeps luminance in 0..255, so it always indexes the histogram.
            int lum = clamp(((c >> 16) & 0xFF) * 0.2126 + ((c >> 8) & 0xFF) * 0.7152 + (c & 0xFF) * 0.0722);
            histogram[lum]++;
        }
        int total = entries.length;
        double sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (double) i * histogram[i];
        }
        double sumBelow = 0;
        int countBelow = 0;
        double best = -1;
        int threshold = 0;
        for (int t = 0; t < 256; t++) {
            countBelow += histogram[t];
            // Skips thresholds with no entries at or below them yet, and stops once none are left
            // above, since the variance needs both classes.
            if (countBelow == 0) {
                continue;
            }
            int countAbove = total - countBelow;
            if (countAbove == 0) {
                break;
            }
            sumBelow += (double) t * histogram[t];
            double meanBelow = sumBelow / countBelow;
            double meanAbove = (sum - sumBelow) / countAbove;
            // This is the between-class variance without the constant division by total squared.
            // Only a strictly larger value replaces best, so a tie keeps the lower threshold. For
            // entries at luminance 10 and 200, t=10 gives 1*1*190^2 = 36100, and every t up to 199
            // gives the same, so 10 is kept.
            double between = (double) countBelow * countAbove * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        // Empty input, or entries of a single luminance, give 0. Thresholds above 127 come back as
        // negative bytes, so mask with 0xFF to read them.
        return (byte) threshold;
    }

    /** Turns the hue of every entry by the given number of degrees. */
    public static void shiftHue(int[] entries, int degrees) {
        for (int i = 0; i < entries.length; i++) {
            int c = entries[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            int max = Math.max(r, Math.max(g, b));
            int min = Math.min(r, Math.min(g, b));
            double delta = max - min;
            // Grey entries have no hue and stay unchanged.
            if (delta == 0) {
                continue;
            }
            double hue;
            if (max == r) {
                hue = (g - b) / delta;
            } else if (max == g) {
                hue = 2 + (b - r) / delta;
            } else {
                hue = 4 + (r - g) / delta;
            }
            // Java's % keeps the sign, so negative results are moved into 0..360. Red (255,0,0)
            // turned by 120 gives hue 120 and sector 2 with f 0, which yields (0,255,0).
            hue = (hue * 60 + degrees) % 360;
            if (hue < 0) {
                hue += 360;
            }
            double sector = hue / 60;
            int k = (int) sector;
            double f = sector - k;
            // p, q and t are the low, falling and rising channel values within the sector; max and
            // min stay as they were.
            double p = min, q = max - delta * f, t = min + delta * f;
            double nr, ng, nb;
            switch (k) {
                case 0: nr = max; ng = t; nb = p; break;
                case 1: nr = q; ng = max; nb = p; break;
                case 2: nr = p; ng = max; nb = t; break;
                case 3: nr = p; ng = q; nb = max; break;
                case 4: nr = t; ng = p; nb = max; break;
                default: nr = max; ng = p; nb = q; break;
            }
            entries[i] = (c & 0xFF000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
        }
    }
}
