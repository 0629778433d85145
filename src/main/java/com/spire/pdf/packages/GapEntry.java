package com.spire.pdf.packages;

/**
 * A vertical position where a ruled line or a rectangle edge marks a row border of a table.
 */
public class GapEntry {
    public final float position;

    public GapEntry(float position) {
        this.position = position;
    }
}
