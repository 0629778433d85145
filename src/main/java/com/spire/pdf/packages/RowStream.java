package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The rows of an image handed to an encoder one after another: the width (pixels in a row),
 * the height (rows), the colour space and the samples of each pixel, then each row's bytes in
 * turn from the top.
 */
public class RowStream implements ContentStream3 {
    private final List<CodeBlockArray> rows;
    private final StreamReader2 colorSpace;
    private int next;

    public RowStream(List<CodeBlockArray> rows, StreamReader2 colorSpace) {
        this.rows = rows;
        this.colorSpace = colorSpace;
    }

    /** The samples of each pixel. */
    @Override
    public int getCapacity() {
        return this.rows.get_Item(0).getBlock(0).getCount();
    }

    /** The bytes of the next row, or null once all rows were given. */
    @Override
    public byte[] toBytes() {
        return this.next < this.rows.size() ? this.rows.get_Item(this.next++).getRowBytes() : null;
    }

    /** The colour space of the rows. */
    @Override
    public StreamReader2 getReader() {
        return this.colorSpace;
    }

    /** Starts handing the rows on from the top. */
    @Override
    public void closeStream() {
        this.next = 0;
    }

    /** The width: the pixels in a row. */
    @Override
    public int getPosition() {
        return this.rows.get_Item(0).getBlockCount();
    }

    /** Ends handing the rows on. */
    @Override
    public void flushStream() {
        this.next = this.rows.size();
    }

    /** The height: the number of rows. */
    @Override
    public int getLength() {
        return this.rows.size();
    }
}
