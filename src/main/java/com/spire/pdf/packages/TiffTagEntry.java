package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * A tag of an image's directories together with the index of the directory (frame) that it
 * belongs to, as {@link ValueStore} keeps them by tag number.
 */
public class TiffTagEntry {
    private final ExifTag value;
    private final int index;

    public TiffTagEntry(ExifTag value, int index) {
        this.value = value;
        this.index = index;
    }

    /** Keeps the tag under its number, in place of any tag of that number kept before. */
    public static void put(Dictionary<Integer, TiffTagEntry> entries, ExifTag tag, int index) {
        entries.set_Item(Integer.valueOf(tag.getTag()), new TiffTagEntry(tag, index));
    }

    public ExifTag getValue() {
        return this.value;
    }

    public int getIndex() {
        return this.index;
    }
}
