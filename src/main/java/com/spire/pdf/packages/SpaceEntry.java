package com.spire.pdf.packages;

/** The top edge of a piece of text on a page and its height: the gap it leaves below before the next line. */
public class SpaceEntry {
    private final float y;
    private final float height;

    public SpaceEntry(float y, float height) {
        this.y = y;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
