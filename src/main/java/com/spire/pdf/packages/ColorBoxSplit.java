package com.spire.pdf.packages;

/**
 * A colour box cut in two: the box that was cut and its two halves.
 */
public class ColorBoxSplit {

    private final ColorBox source;
    private final ColorBox first;
    private final ColorBox second;

    public ColorBoxSplit(ColorBox source, ColorBox first, ColorBox second) {
        this.source = source;
        this.first = first;
        this.second = second;
    }

    public static ColorBox getFirst(ColorBoxSplit split) {
        return split.first;
    }

    public static ColorBox getSecond(ColorBoxSplit split) {
        return split.second;
    }
}
