/*
 * Mutable holder of numeric entry attributes and three byte arrays, where -1 marks an unset number
 * and null an unset array. copyFrom takes over index, height, style, width, flags and data only;
 * rawData, extraData, depth, locked and marked keep their own values. clear affects data alone.
 */
package com.spire.pdf.packages;

public class EntryData2 {
    public int index;
    public int height;
    public short style;
    public int width;
    public int flags;
    public byte[] data;
    public byte[] rawData;
    public byte[] extraData;
    public short depth;
    public boolean locked;
    public boolean marked;

    public EntryData2() {
        // Every number starts at -1 rather than zero, the unset marker used throughout.
        this.index = -1;
        this.height = -1;
        this.style = (short) -1;
        this.width = -1;
        this.flags = -1;
        this.data = null;
        this.rawData = null;
        this.extraData = null;
        this.depth = (short) -1;
        this.locked = false;
        this.marked = false;
    }

    public int getIndex() {
        return this.index;
    }

    public byte[] getData() {
        return this.data;
    }

    public byte[] getExtraData() {
        return this.extraData;
    }

    public void copyFrom(EntryData2 entryData2) {
        this.index = entryData2.index;
        this.height = entryData2.height;
        this.style = entryData2.style;
        this.width = entryData2.width;
        this.flags = entryData2.flags;
        this.data = ArrayUtils.copy(entryData2.data);
    }

    public int getFlags() {
        return this.flags;
    }

    public byte[] getRawData() {
        return this.rawData;
    }

    public void clear() {
        // The bytes are zeroed before the reference is dropped, so any other holder of the same
        // array also sees zeros; a null array makes this a no-op.
        if (this.data != null) {
            ArrayUtils.fill(this.data, (byte) 0);
            this.data = null;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public short getStyle() {
        return this.style;
    }
}
