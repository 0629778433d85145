package com.spire.pdf.packages;

import java.util.List;

/**
 * A group of an image's colours in median-cut quantization: its histogram
 * entries, how many pixels they cover, the range of each channel (red, green,
 * blue, alpha) over them, and, once chosen, the palette index it gets and the
 * cut that split it.
 */
public class ColorGroup {

    public final ColorQuantizer quantizer;

    public final List<HistogramEntry> entries;

    /** The pixels that the group's colours cover. */
    public int count;

    /** The order in which the group was made, for equal largest ranges. */
    public int index;

    public int rangeFirst;

    public int rangeSecond;

    public int rangeThird;

    public int rangeFourth;

    /** The largest channel range: 0 when the group holds a single colour and cannot be cut. */
    public int colorCount;

    public int paletteIndex = -1;

    public SplitNode split;

    private static int made;

    public ColorGroup(ColorQuantizer quantizer, List<HistogramEntry> entries) {
        this.quantizer = quantizer;
        this.entries = entries;
        synchronized (ColorGroup.class) {
            this.index = made++;
        }
        int[] min = {255, 255, 255, 255};
        int[] max = {0, 0, 0, 0};
        for (HistogramEntry entry : entries) {
            count += entry.count;
            int[] values = {entry.red, entry.green, entry.blue, entry.alpha};
            for (int i = 0; i < 4; i++) {
                min[i] = Math.min(min[i], values[i]);
                max[i] = Math.max(max[i], values[i]);
            }
        }
        if (!entries.isEmpty()) {
            rangeFirst = max[0] - min[0];
            rangeSecond = max[1] - min[1];
            rangeThird = max[2] - min[2];
            rangeFourth = max[3] - min[3];
        }
        colorCount = Math.max(Math.max(rangeFirst, rangeSecond), Math.max(rangeThird, rangeFourth));
    }

    /** The group's colour: the average of its colours, weighted by their pixels. */
    public int computeAverage() {
        if (count == 0) {
            return 0;
        }
        long a = 0;
        long r = 0;
        long g = 0;
        long b = 0;
        for (HistogramEntry entry : entries) {
            a += (long) entry.alpha * entry.count;
            r += (long) entry.red * entry.count;
            g += (long) entry.green * entry.count;
            b += (long) entry.blue * entry.count;
        }
        return (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
    }
}
