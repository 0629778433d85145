/*
 * Analyzes image pixels for palette work: listing distinct RGB colours up to a limit, testing for
 * grayscale or alpha, classifying transparency, and median-cut quantizing. quantize reduces each
 * pixel to 6 bits per channel and fills a histogram shared by the helpers below. subdivide then
 * repeatedly splits the most populated box via findBestSplit and splitBoxes, which measure
 * sub-boxes with countPixels. This stops at 256 boxes or when no box can be split.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageColorAnalyzer {

    public static final int DEFAULT_DEPTH = 3;
    private static final boolean FLAG_ENABLED = false;

    /**
     * Sums histogram entries over an inclusive box whose index packs blue, green and red, each
     * bits wide, blue highest; with bits 6, r=1, g=2, b=3 reads index 3<<12 | 2<<6 | 1 = 12417.
     */
    private int countPixels(int[] histogram, int[] minBounds, int[] maxBounds, int bits) {
        int shift = bits * 2;
        int pixelCount = 0;
        for (int b = minBounds[2]; b <= maxBounds[2]; b++) {
            int bHist = b << shift;
            for (int g = minBounds[1]; g <= maxBounds[1]; g++) {
                int bgHist = bHist | (g << (bits * 1));
                for (int r = minBounds[0]; r <= maxBounds[0]; r++) {
                    pixelCount += histogram[bgHist | r];
                }
            }
        }
        return pixelCount;
    }

    /**
     * Candidates are gathered for red, green and blue in that order, so on equal scores the
     * earlier axis wins; returns null when no axis yields a valid split.
     */
    private ColorBoxSplit findBestSplit(int[] histogram, ColorBox box, int bits) {
        ArrayList candidates = new ArrayList();
        candidates.addAll(splitBoxes(histogram, box, 0, bits));
        candidates.addAll(splitBoxes(histogram, box, 1, bits));
        candidates.addAll(splitBoxes(histogram, box, 2, bits));
        double bestScore = Double.MAX_VALUE;
        ColorBoxSplit bestPair = null;
        // Prefer the split whose two halves hold the most similar pixel counts
        for (int i = 0; i < candidates.size(); i++) {
            ColorBoxSplit pair = (ColorBoxSplit) candidates.get(i);
            ColorBox pairBox1 = ColorBoxSplit.getFirst(pair);
            ColorBox pairBox2 = ColorBoxSplit.getSecond(pair);
            int count1 = pairBox1.pixelCount;
            int count2 = pairBox2.pixelCount;
            // Zero means an even split; e.g. counts 60 and 40 score 20/60 ≈ 0.33, beating 80 and
            // 20 at 0.75.
            double score = (double) Math.abs(count1 - count2) / Math.max(count1, count2);
            if (bestPair == null) {
                bestScore = score;
                bestPair = pair;
            } else if (score < bestScore) {
                bestScore = score;
                bestPair = pair;
            }
        }
        return bestPair;
    }

    private ArrayList splitBoxes(int[] histogram, ColorBox box, int component, int bits) {
        int currentPixelCount = 0;
        int pixelCount = box.pixelCount;
        int[] newMinBounds = new int[box.minBounds.length];
        System.arraycopy(box.minBounds, 0, newMinBounds, 0, box.minBounds.length);
        int[] newMaxBounds = new int[box.maxBounds.length];
        System.arraycopy(box.maxBounds, 0, newMaxBounds, 0, box.maxBounds.length);
        int splitValue = box.minBounds[component];
        int accumulatedCount = 0;
        // Advance along the component until about half of the box's pixels are covered
        for (; splitValue != box.maxBounds[component] + 1; splitValue++) {
            newMinBounds[component] = splitValue;
            newMaxBounds[component] = splitValue;
            currentPixelCount = countPixels(histogram, newMinBounds, newMaxBounds, bits);
            accumulatedCount += currentPixelCount;
            if (accumulatedCount >= pixelCount / 2) {
                break;
            }
        }
        // Two cuts are tried: after the value where the running count first reached half, and just
        // before it. E.g. 100 pixels with 30 then 40 along the axis stop at 70, giving 70 after
        // and 30 before.
        int previousCount = accumulatedCount - currentPixelCount;
        int previousValue = splitValue - 1;
        // If half is never reached, splitValue ends at max+1, and trySplit rejects that cut.
        ColorBoxSplit splitAfter = trySplit(histogram, box, component, bits, accumulatedCount, splitValue);
        ColorBoxSplit splitBefore = trySplit(histogram, box, component, bits, previousCount, previousValue);
        ArrayList splits = new ArrayList();
        if (splitAfter != null) {
            splits.add(splitAfter);
        }
        if (splitBefore != null) {
            splits.add(splitBefore);
        }
        return splits;
    }

    /**
     * Rejects a cut below the component's minimum, at or past its maximum (which would leave the
     * upper box empty), or one giving either side no pixels. The lower box ends at the cut, and
     * the upper box starts at cut+1.
     */
    private ColorBoxSplit trySplit(int[] histogram, ColorBox box, int component, int bits, int splitPixelCount, int pointValue) {
        int pixelCount = box.pixelCount;
        if (pointValue < box.minBounds[component] || pointValue >= box.maxBounds[component]) {
            return null;
        }
        if (splitPixelCount < 1 || splitPixelCount >= pixelCount) {
            return null;
        }
        if (pixelCount - splitPixelCount < 1 || pixelCount - splitPixelCount >= pixelCount) {
            return null;
        }
        int[] newMinBounds = new int[box.minBounds.length];
        System.arraycopy(box.minBounds, 0, newMinBounds, 0, box.minBounds.length);
        int[] newMaxBounds = new int[box.maxBounds.length];
        System.arraycopy(box.maxBounds, 0, newMaxBounds, 0, box.maxBounds.length);
        newMaxBounds[component] = pointValue;
        newMinBounds[component] = pointValue + 1;
        ColorBox newBox1 = new ColorBox(splitPixelCount, bits, box.minBounds, newMaxBounds, histogram);
        ColorBox newBox2 = new ColorBox(pixelCount - splitPixelCount, bits, newMinBounds, box.maxBounds, histogram);
        return new ColorBoxSplit(box, newBox1, newBox2);
    }

    /**
     * Takes the top bits of each of the low three bytes, blue ending highest; alpha is dropped.
     * E.g. bits 6 and 0xFF8040 give 16<<12 | 32<<6 | 63 = 67647.
     */
    private int reduceBits(int c, int bits) {
        int mask = (1 << bits) - 1;
        int reduced = 0;
        int i = 0;
        while (i < 3) {
            int comp = c & 255;
            c >>= 8;
            i++;
            reduced = (reduced << bits) | ((comp >> (8 - bits)) & mask);
        }
        return reduced;
    }

    /**
     * Each round picks the box with the largest count not yet marked unsplittable (the first among
     * equals), then replaces it by its two halves or marks it. The list passed in is modified and
     * returned once it reaches desiredBoxes or every box is marked.
     */
    private ArrayList subdivide(ArrayList boxes, int desiredBoxes, int[] histogram, int bits) {
        ArrayList noSplitBoxes = new ArrayList();
        int index = 0;
        while (true) {
            index++;
            int maxPixelCount = -1;
            ColorBox biggest = null;
            for (int i = 0; i < boxes.size(); i++) {
                ColorBox box = (ColorBox) boxes.get(i);
                if (!noSplitBoxes.contains(box)) {
                    int boxPixelCount = box.pixelCount;
                    if (biggest == null) {
                        maxPixelCount = boxPixelCount;
                        biggest = box;
                    } else if (boxPixelCount > maxPixelCount) {
                        maxPixelCount = boxPixelCount;
                        biggest = box;
                    }
                }
            }
            if (biggest == null) {
                return boxes;
            }
            ColorBoxSplit newBoxes = findBestSplit(histogram, biggest, bits);
            if (newBoxes != null) {
                boxes.remove(biggest);
                boxes.add(ColorBoxSplit.getFirst(newBoxes));
                boxes.add(ColorBoxSplit.getSecond(newBoxes));
            } else {
                noSplitBoxes.add(biggest);
            }
            if (boxes.size() == desiredBoxes) {
                return boxes;
            }
        }
    }

    /**
     * Collects distinct RGB values, alpha masked off, keyed by their decimal string in scan order.
     * Returns null as soon as a new colour would exceed limit, so limit 0 with any pixel gives
     * null. Otherwise the colours come back sorted ascending.
     */
    public IntArrayAdapter extractPalette(Image image, int limit) {
        Map done = new HashMap();
        int[] buffer = new int[limit];
        int width = image.getWidth();
        int height = image.getHeight();
        int i = 0;
        for (int p = 0; p < height; p++) {
            for (int q = 0; q < width; q++) {
                int col = image.getPixel(q, p) & 16777215;
                String key = "" + col;
                if (done.get(key) == null) {
                    if (i == limit) {
                        return null;
                    }
                    buffer[i] = col;
                    i++;
                    done.put(key, key);
                }
            }
        }
        int[] result = new int[i];
        System.arraycopy(buffer, 0, result, 0, i);
        Arrays.sort(result);
        return new IntArrayAdapter(result);
    }

    /**
     * Threshold 255 means any pixel not fully opaque counts.
     */
    public boolean hasTransparency(Image source) {
        return hasPixelsBelowAlpha(source, 255);
    }

    /**
     * Returns 0 for formats without alpha. Otherwise transparentColor holds the first non-opaque
     * pixel value, with any negative number read as none yet. A later non-opaque pixel differing
     * from it returns 2. The final result is 1 if a non-negative value is held, else 0.
     */
    public int classifyTransparency(Image image) {
        boolean hasAlpha = image.getFormat().hasAlpha();
        if (!hasAlpha) {
            return 0;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int transparentColor = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int col = image.getPixel(x, y);
                int alpha = (col >> 24) & 255;
                if (alpha < 255) {
                    if (transparentColor < 0) {
                        transparentColor = col;
                    } else if (col != transparentColor) {
                        return 2;
                    }
                }
            }
        }
        return transparentColor < 0 ? 0 : 1;
    }

    public void buildColorHistogram(Image image) {
        // One bit per 24-bit value: 2^21 bytes times 8 bits covers 2^24. E.g. 0xA00001 sets bit 5
        // of byte 1.
        byte[] hist = new byte[2097152];
        int i = 0;
        while (i < hist.length) {
            hist[i] = (byte) 0;
            i++;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // The low 21 bits select the byte, the next 3 bits select the bit within it
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int col = image.getPixel(x, y);
                int idx = col & 2097151;
                hist[idx] = (byte) ((1 << ((col >> 21) & 7)) | hist[idx]);
            }
        }
        // Counts set bits to size the colours array before filling it.
        int totalColors = 0;
        for (i = 0; i < hist.length; i++) {
            int flags = hist[i] & 255;
            if (i >= 3 && i - hist.length > -3) {
            }
            for (int dig = 0; dig < 8; dig++) {
                if (((1 << (7 - dig)) & flags) > 0) {
                    totalColors++;
                }
            }
        }
        int[] colors = new int[totalColors];
        int colorIdx = 0;
        for (i = 0; i < hist.length; i++) {
            int flags = hist[i] & 255;
            for (int dig = 0; dig < 8; dig++) {
                if (((1 << (7 - dig)) & flags) > 0) {
                    // The bit number moved back to bits 21 to 23 and OR-ed with the byte index
                    // restores the 24-bit colour.
                    int idx = ((7 - dig) << 21) | i;
                    if (colorIdx < colors.length) {
                        colors[colorIdx] = idx;
                    }
                    colorIdx++;
                }
            }
        }
    }

    public ColorPalette quantize(Image image, int depth) {
        // One entry per 6-bit-per-channel colour: 64^3 = 262144.
        int[] histogram = new int[262144];
        int width = image.getWidth();
        int height = image.getHeight();
        ArrayList result = new ArrayList();
        int bits = 6;
        ColorBox initialBox = new ColorBox(width * height, bits);
        result.add(initialBox);
        countPixels(histogram, initialBox.minBounds, initialBox.maxBounds, bits);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = reduceBits(image.getPixel(x, y), bits);
                histogram[i] = histogram[i] + 1;
            }
        }
        countPixels(histogram, initialBox.minBounds, initialBox.maxBounds, bits);
        // Each of the at most 256 boxes is recounted from the histogram. The list is then sorted
        // by ColorBox's ordering and handed to PaletteSplitter with the same 6 bits.
        ArrayList subdivideResult = subdivide(result, 256, histogram, bits);
        int box = 0;
        while (box < subdivideResult.size()) {
            ColorBox boxToSubdivide = (ColorBox) subdivideResult.get(box);
            box++;
            boxToSubdivide.computeCounts(histogram);
        }
        Collections.sort(subdivideResult);
        return new PaletteSplitter(subdivideResult, 6);
    }

    /**
     * When the colour space reports 6 components no pixel is read and true is returned. Otherwise
     * the method returns false at the first pixel whose red, green and blue bytes differ; e.g.
     * 0x808080 passes and 0x808081 fails.
     */
    public boolean isGrayscale(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        boolean isGray = true;
        if (6 != image.getFormat().getColorSpace().getComponentCount()) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int color = image.getPixel(x, y);
                    int r = (color >> 16) & 255;
                    int g = (color >> 8) & 255;
                    int b = (color >> 0) & 255;
                    if (r != g || r != b) {
                        return false;
                    }
                }
            }
        }
        return isGray;
    }

    /**
     * Formats without alpha give false without reading pixels; otherwise true at the first alpha
     * byte under threshold, so threshold 0 never matches.
     */
    public boolean hasPixelsBelowAlpha(Image image, int threshold) {
        int width = image.getWidth();
        int height = image.getHeight();
        boolean hasAlpha = image.getFormat().hasAlpha();
        if (!hasAlpha) {
            return false;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int col = image.getPixel(x, y);
                int alpha = (col >> 24) & 255;
                if (alpha < threshold) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as classifyTransparency, run over a raw ARGB array with no format check.
     */
    public int classifyOpacity(int[] pixels) {
        int transparentColor = -1;
        for (int i = 0; i < pixels.length; i++) {
            int col = pixels[i];
            int alpha = (col >> 24) & 0xff;
            if (alpha < 255) {
                if (transparentColor < 0) {
                    transparentColor = col;
                } else if (col != transparentColor) {
                    return 2;
                }
            }
        }
        return transparentColor < 0 ? 0 : 1;
    }
}
