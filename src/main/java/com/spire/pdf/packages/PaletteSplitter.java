package com.spire.pdf.packages;

import java.util.List;

/**
 * The palette that median-cut quantization makes: one entry for each box of the colour cube,
 * the average colour of the box's pixels. A colour maps to the box that holds it, at the
 * histogram's precision of bits per component, else to the nearest entry.
 */
public class PaletteSplitter implements ColorPalette {

    private final ColorBox[] boxes;
    private final int bits;
    private final int[] colors;
    private final NearestColorFinder finder;

    public PaletteSplitter(List boxes, int bits) {
        this.boxes = new ColorBox[boxes.size()];
        this.colors = new int[boxes.size()];
        for (int i = 0; i < this.boxes.length; i++) {
            this.boxes[i] = (ColorBox) boxes.get(i);
            this.colors[i] = this.boxes[i].rgb;
        }
        this.bits = bits;
        this.finder = new NearestColorFinder(colors);
    }

    @Override
    public int getEntryCount() {
        return colors.length;
    }

    @Override
    public boolean isSorted() {
        return true;
    }

    @Override
    public int getArgb(int index) {
        return colors[index];
    }

    @Override
    public PdfColor getColor(int index) {
        return PdfColor.fromArgbInt(colors[index]);
    }

    @Override
    public PdfColor[] getColors() {
        PdfColor[] result = new PdfColor[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = PdfColor.fromArgbInt(colors[i]);
        }
        return result;
    }

    @Override
    public int[] getArgbValues() {
        return colors.clone();
    }

    @Override
    public int getNearestArgbIndex(int argb) {
        int shift = 8 - bits;
        int r = ((argb >> 16) & 0xFF) >> shift;
        int g = ((argb >> 8) & 0xFF) >> shift;
        int b = (argb & 0xFF) >> shift;
        for (int i = 0; i < boxes.length; i++) {
            ColorBox box = boxes[i];
            if (r >= box.minBounds[0] && r <= box.maxBounds[0]
                    && g >= box.minBounds[1] && g <= box.maxBounds[1]
                    && b >= box.minBounds[2] && b <= box.maxBounds[2]) {
                return i;
            }
        }
        return finder.nearestColorIndex(argb);
    }

    @Override
    public int getNearestColorIndex(PdfColor color) {
        return getNearestArgbIndex(color.getArgb());
    }
}
