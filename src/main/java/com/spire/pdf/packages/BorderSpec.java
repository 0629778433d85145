package com.spire.pdf.packages;

/**
 * One border of a picture in a Word binary document: the width of its line, the
 * kind of line, its colour index, the space between it and the picture, and
 * whether it is shadowed and framed.
 */
public class BorderSpec {
    private final short lineWidth;
    private final short lineType;
    private final short color;
    private final byte space;
    private final boolean shadow;
    private final boolean frame;

    public BorderSpec(short lineWidth, short lineType, short color, byte space, boolean shadow, boolean frame) {
        this.lineWidth = lineWidth;
        this.lineType = lineType;
        this.color = color;
        this.space = space;
        this.shadow = shadow;
        this.frame = frame;
    }
}
