package com.spire.pdf.packages;

/**
 * Finds the nearest colours in a palette whose entries are not all opaque: alpha is
 * weighed as a fourth channel beside red, green and blue, so that a translucent colour
 * maps to a translucent entry.
 */
public class AlphaNearestColorFinder extends NearestColorFinder {

    /** The ARGB palette entries. */
    private final int[] palette;

    public AlphaNearestColorFinder(int[] palette) {
        super(palette);
        this.palette = palette;
    }

    /**
     * Finds the nearest colour in the palette.
     *
     * @param color ARGB colour to find the nearest palette colour for
     * @return index of the entry with the least summed channel difference
     */
    @Override
    public int nearestColorIndex(int color) {
        int nearest = 0;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < palette.length && best != 0; i++) {
            int entry = palette[i];
            int distance = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                distance += PdfMath.absInt((entry >>> shift & 0xff) - (color >>> shift & 0xff));
            }
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }
}
