/*
 * Reduces an image's ARGB pixels to a bounded palette by median cut. quantize takes a pixel-count
 * histogram from selectHistogram, which calls buildHistogram; if the image has at most maxColors
 * distinct colours, those colours become the palette as they are. Otherwise every entry goes into
 * one root ColorGroup, and splitBox repeatedly splits whichever group sorts first, until maxColors
 * groups exist or that group reports no colours. Each split stores a SplitNode on the group it
 * replaced, so the root heads a tree that IndexedPalette receives together with the averaged
 * palette.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorQuantizer {
    private static final int CHANNEL_FIRST = 0;
    private static final int CHANNEL_SECOND = 1;
    private static final int CHANNEL_THIRD = 2;
    private static final int CHANNEL_FOURTH = 3;
    /**
     * When set, the alpha byte is cleared before counting, and colours taken straight from the
     * histogram are made fully opaque.
     */
    private final boolean ignoreAlpha;

    public static boolean getIgnoreAlpha(ColorQuantizer quantizer) {
        return quantizer.ignoreAlpha;
    }

    public ColorQuantizer(boolean ignoreAlpha) {
        this.ignoreAlpha = ignoreAlpha;
    }

    // Counts pixels per masked colour; returns null once more than maxColors distinct colours appear.
    public Map buildHistogram(Image image, int maxColors, int mask) throws PackageException {
        Map histogram = new HashMap();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] row = new int[width];
        int y = 0;
        while (y < height) {
            image.getRGB(0, y, width, 1, row, 0, width);
            int x = 0;
            while (x < width) {
                int pixel = row[x];
                // Masking with 16777215 keeps only the low 24 RGB bits, so pixels that differ only
                // in alpha count as one colour.
                if (this.ignoreAlpha) pixel = pixel & 16777215;
                int color = pixel & mask;
                Integer key = new Integer(color);
                HistogramEntry entry = (HistogramEntry) histogram.get(key);
                if (entry == null) {
                    entry = new HistogramEntry(color);
                    histogram.put(key, entry);
                    if (histogram.keySet().size() > maxColors) return null;
                }
                entry.count = entry.count + 1;
                x = x + 1;
            }
            y = y + 1;
        }
        return histogram;
    }

    public IntSequence quantize(Image image, int maxColors, boolean verbose) throws PackageException {
        // The histogram's size decides which path follows: the exact colours or median cut.
        Map histogram = selectHistogram(image, maxColors);
        int colorCount = histogram.keySet().size();
        if (colorCount <= maxColors) {
            if (verbose) DebugLog.debug(new StringBuilder().insert(0, CodePrivateKey.xorDecode("")).append(colorCount).toString());
            int[] colors = new int[colorCount];
            List<HistogramEntry> entries = new ArrayList<>(histogram.values());
            int index = 0;
            while (index < entries.size()) {
                colors[index] = (entries.get(index)).argb;
                // Alpha was stripped while counting, so OR-ing in -16777216 restores a full alpha
                // byte to each palette colour.
                if (this.ignoreAlpha) {
                    int[] target = colors;
                    target[index] = target[index] | -16777216;
                }
                index = index + 1;
            }
            return new IntArrayAdapter(colors);
        } else {
            if (verbose)
                DebugLog.debug(new StringBuilder().insert(0, CryptoKeyConverter.decodeString("")).append(colorCount).toString());
            List boxes = new ArrayList();
            ColorGroup root = new ColorGroup(this, new ArrayList<>(histogram.values()));
            boxes.add(root);
            // After each sort, the group at index 0 is the one that gets split next.
            Comparator boxComparator = new DescendingOrderComparator(this);
            while (boxes.size() < maxColors) {
                Collections.sort(boxes, boxComparator);
                ColorGroup largest = (ColorGroup) boxes.get(0);
                // A group with no colours cannot be split, so the loop ends early with fewer than
                // maxColors groups.
                if (largest.colorCount == 0) break;
                // The channel with the strictly widest range is split. Ties fall through to later
                // branches, so equal ranges end in channel 3. Channel 0 is only considered when
                // alpha is kept.
                if (!this.ignoreAlpha && largest.rangeFirst > largest.rangeSecond && largest.rangeFirst > largest.rangeThird && largest.rangeFirst > largest.rangeFourth) {
                    splitBox(largest, 0, boxes);
                } else if (largest.rangeSecond > largest.rangeThird && largest.rangeSecond > largest.rangeFourth) {
                    splitBox(largest, 1, boxes);
                } else if (largest.rangeThird > largest.rangeFourth) {
                    splitBox(largest, 2, boxes);
                } else {
                    splitBox(largest, 3, boxes);
                }
            }
            int paletteSize = boxes.size();
            if (verbose)
                DebugLog.debug(new StringBuilder().insert(0, CodePrivateKey.xorDecode("")).append(paletteSize).toString());
            int[] palette = new int[paletteSize];
            int count = 0;
            int boxIndex = 0;
            while (count < boxes.size()) {
                ColorGroup box = (ColorGroup) boxes.get(boxIndex);
                // Each group's palette slot is its average colour, and paletteIndex ties the
                // group, a leaf of the split tree, to that slot.
                palette[boxIndex] = box.computeAverage();
                box.paletteIndex = boxIndex;
                if (box.entries.size() < 1) {
                    throw new PackageException(new StringBuilder().insert(0, CryptoKeyConverter.decodeString("")).append(box).toString());
                }
                count = count + 1;
                boxIndex = count;
            }
            // A palette larger than the number of distinct colours would need duplicate entries,
            // so that case throws.
            if (paletteSize <= colorCount) return new IndexedPalette(this, root, palette);
            throw new PackageException(CodePrivateKey.xorDecode(""));
        }
    }

    // Tries progressively coarser channel masks until a histogram is obtained.
    public Map selectHistogram(Image image, int maxColors) throws PackageException {
        int shift = 0;
        while (shift < 8) {
            // At shift 0 the mask is 255, keeping every bit of a channel. At shift 1 it is (510 &
            // 255) = 254, dropping each channel's lowest bit.
            int channelMask = (255 << shift) & 255;
            // Copies the 8-bit channel mask into all four bytes. At shift 0 this gives all bits
            // set, which is -1.
            int mask = channelMask << 24 | (channelMask << 8) | channelMask | (channelMask << 16);
            DebugLog.trace(new StringBuilder().insert(0, CodePrivateKey.xorDecode("")).append(shift).append(CryptoKeyConverter.decodeString("")).toString(), mask + CodePrivateKey.xorDecode("") + Integer.toHexString(mask) + CryptoKeyConverter.decodeString(""));
            Map histogram = buildHistogram(image, Integer.MAX_VALUE, mask);
            if (histogram != null) {
                return histogram;
            }
            shift = shift + 1;
        }
        throw new Error("");
    }

    // Splits a box at the count-weighted median of the given channel.
    private void splitBox(ColorGroup box, int channel, List boxes) throws PackageException {
        // Sums the pixel counts of the entries so the split can fall near half of the pixels, not
        // half of the distinct colours.
        int total = 0;
        int index = 0;
        while (index < box.entries.size()) {
            total = total + ((HistogramEntry) box.entries.get(index)).count;
            index = index + 1;
        }
        Comparator comparator = new ChannelComparator(this, channel);
        Collections.sort(box.entries, comparator);
        double halfTotal = total / 2.0d;
        // half is the rounded pixel midpoint. For a total of 8 it is 4.
        int half = (int) Math.round(halfTotal);
        int splitIndex = 0;
        int runningCount = 0;
        int previousCount = 0;
        // Walks the entries in channel order until the running count reaches half. Example with
        // counts 1, 5, 2: after index 0 the count is 1, which is below 4; at index 1 it is 6, so
        // the loop stops at splitIndex 1 with previousCount 1.
        while (splitIndex < box.entries.size()) {
            runningCount = runningCount + ((HistogramEntry) box.entries.get(splitIndex)).count;
            if (runningCount >= half) break;
            previousCount = runningCount;
            splitIndex = splitIndex + 1;
        }
        // Stopping on the last entry would leave the upper group empty, so the split moves back by
        // one.
        if (splitIndex == box.entries.size() - 1) {
            splitIndex = splitIndex - 1;
        } else if (splitIndex > 0) {
            int overshoot = Math.abs(runningCount - half);
            if (Math.abs(half - previousCount) < overshoot) splitIndex = splitIndex - 1;
        }
        // The parent leaves the working list but stays alive as an inner tree node through
        // box.split below.
        boxes.remove(box);
        List<HistogramEntry> lowerEntries = new ArrayList<>(box.entries.subList(0, splitIndex + 1));
        List<HistogramEntry> upperEntries = new ArrayList<>(box.entries.subList(splitIndex + 1, box.entries.size()));
        ColorGroup lower = new ColorGroup(this, new ArrayList<>(lowerEntries));
        boxes.add(lower);
        ColorGroup upper = new ColorGroup(this, new ArrayList<>(upperEntries));
        boxes.add(upper);
        // The split value is the chosen channel's value in the last entry of the lower group.
        HistogramEntry median = (HistogramEntry) box.entries.get(splitIndex);
        int splitValue;
        switch (channel) {
            case 0:
                splitValue = median.red;
                break;
            case 1:
                splitValue = median.green;
                break;
            case 2:
                splitValue = median.blue;
                break;
            case 3:
                splitValue = median.alpha;
                break;
            default:
                throw new Error(CryptoKeyConverter.decodeString(""));
        }
        box.split = new SplitNode(this, lower, upper, channel, splitValue);
    }
}
