package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is the cursor a bitmap packer writes a region's samples through: element by
// element along a row of the raster's data, then past the rest of the raster's row.
public class Event2 {

    private RasterBuffer raster;

    private int index;

    private int rowPadding;

    public Event2(RasterBuffer raster, int startIndex, int rowPadding) {
        this.raster = raster;
        this.index = startIndex;
        this.rowPadding = rowPadding;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** The index, in the raster's data elements, that the next sample goes to. */
    public int getId() {
        return index;
    }

    /** Writes a 16-bit sample and moves on to the next element. */
    public void writeShort(int value) {
        raster.setSampleAt(index++, value & 0xFFFF);
    }

    /** Writes a 32-bit sample (a whole ARGB pixel) and moves on to the next element. */
    public void writeInt(int value) {
        raster.setSampleAt(index++, value);
    }

    /** Moves from the end of a region row to the start of the next one. */
    public void advance() {
        index += rowPadding;
    }
}
