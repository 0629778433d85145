package com.spire.pdf.packages;

/**
 * A box of the colour cube in median-cut quantization: the pixels it holds and
 * its bounds in each of red, green and blue (at the histogram's precision of
 * bits per component), and, once counted, the average colour of its pixels.
 * Boxes sort by that colour.
 */
public class ColorBox implements Comparable<ColorBox> {

    public final int pixelCount;

    public final int bits;

    /** The lowest red, green and blue of the box. */
    public final int[] minBounds;

    /** The highest red, green and blue of the box. */
    public final int[] maxBounds;

    /** The average colour of the box's pixels (opaque RGB), once counted. */
    public int rgb;

    /** The whole colour cube. */
    public ColorBox(int pixelCount, int bits) {
        this(pixelCount, bits, new int[3], fullBounds(bits), null);
    }

    public ColorBox(int pixelCount, int bits, int[] minBounds, int[] maxBounds, int[] histogram) {
        this.pixelCount = pixelCount;
        this.bits = bits;
        this.minBounds = minBounds.clone();
        this.maxBounds = maxBounds.clone();
    }

    private static int[] fullBounds(int bits) {
        int max = (1 << bits) - 1;
        return new int[] {max, max, max};
    }

    /** Counts the box's pixels in the histogram and takes their average colour. */
    public void computeCounts(int[] histogram) {
        long total = 0;
        long red = 0;
        long green = 0;
        long blue = 0;
        int shift = 8 - bits;
        for (int b = minBounds[2]; b <= maxBounds[2]; b++) {
            for (int g = minBounds[1]; g <= maxBounds[1]; g++) {
                for (int r = minBounds[0]; r <= maxBounds[0]; r++) {
                    int count = histogram[(b << (2 * bits)) | (g << bits) | r];
                    total += count;
                    red += (long) count * (r << shift);
                    green += (long) count * (g << shift);
                    blue += (long) count * (b << shift);
                }
            }
        }
        if (total > 0) {
            rgb = 0xFF000000 | (int) (red / total) << 16 | (int) (green / total) << 8 | (int) (blue / total);
        } else {
            rgb = 0xFF000000;
        }
    }

    @Override
    public int compareTo(ColorBox other) {
        return Integer.compare(rgb, other.rgb);
    }
}
