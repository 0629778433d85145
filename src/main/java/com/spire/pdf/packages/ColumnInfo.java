package com.spire.pdf.packages;

/**
 * A column of a sheet as the content writer lists it: its width, in the writer's units.
 */
public class ColumnInfo {
    private final float width;

    public ColumnInfo(float width) {
        this.width = width;
    }

    public float getWidth() {
        return this.width;
    }
}
