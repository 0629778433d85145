package com.spire.pdf.packages;

/**
 * A list of rectangles, such as the spans a clip or a drawn shape covers, kept as one growing
 * int table: its first entry holds how many entries are in use (itself included), and each
 * rectangle takes the four after it, left, top, right and bottom, inclusive.
 */
public class PixelSink {
    public int[] table;

    public PixelSink() {
        this.table = new int[17];
        this.table[0] = 1;
    }

    /** A list holding the one rectangle. */
    public PixelSink(IntRect rect) {
        this();
        addRect(rect);
    }

    /** Adds the four entries as one record. */
    public void appendRow(int first, int second, int third, int fourth) {
        int slot = this.table[0];
        this.table = IntArrays.grow(this.table, 4);
        this.table[slot] = first;
        this.table[slot + 1] = second;
        this.table[slot + 2] = third;
        this.table[slot + 3] = fourth;
    }

    /** Lets the table go of the room it does not use. */
    public void finish() {
        if (this.table.length > this.table[0]) {
            this.table = java.util.Arrays.copyOf(this.table, this.table[0]);
        }
    }

    /** Adds the rectangle between the two corners, both inside it, given in either order. */
    public void fillRect(int x0, int y0, int x1, int y1) {
        appendRow(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1));
    }

    /** A run of pixels from one end to the other, as the rectangle between them. */
    public void drawSegment(int x0, int y0, int x1, int y1) {
        fillRect(x0, y0, x1, y1);
    }

    public void addRect(IntRect rect) {
        fillRect(rect.x, rect.y, rect.x + rect.width - 1, rect.y + rect.height - 1);
    }

    /** The rectangles, in the order they were added. */
    public IntRect[] getRects() {
        IntRect[] rects = new IntRect[(this.table[0] - 1) / 4];
        for (int i = 0; i < rects.length; i++) {
            int k = 1 + i * 4;
            rects[i] = new IntRect(this.table[k], this.table[k + 1],
                    this.table[k + 2] - this.table[k] + 1, this.table[k + 3] - this.table[k + 1] + 1);
        }
        return rects;
    }
}
