package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

/**
 * The values a chart's data reference was last read with: its kind (1 text points, 2 number
 * points, 3 multi-level text), whether it came from a reference or stands as literal values, the
 * number format its numbers take when they give none, the point count, and the points by index.
 */
public class ChartDataCache {
    private final int type;
    private final boolean reference;
    private final Points index = new Points();
    private String format;
    private int count;

    public ChartDataCache(int type, boolean reference) {
        this.type = type;
        this.reference = reference;
    }

    public int getType() {
        return this.type;
    }

    /** Sets the format code of the values. */
    public void setName(String format) {
        this.format = format;
    }

    /** The format code a number point without its own takes. */
    public String getFormat() {
        return this.format;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Points getIndex() {
        return this.index;
    }

    /** Files a point under its index, replacing one read before under the same index. */
    public void setIndexEntry(PdfObject4 entry) {
        this.index.putEntry(entry.getObjectNumber(), entry);
    }

    /** Ends the reading: the count covers every point read, up to the highest index. */
    public void finish() {
        if (!this.index.entries.isEmpty()) {
            this.count = Math.max(this.count, this.index.entries.lastKey() + 1);
        }
    }

    /** The points of a cache, in the order of their indexes. */
    public static class Points {
        private final TreeMap<Integer, Object> entries = new TreeMap<Integer, Object>();

        public Object getEntry(int index) {
            return this.entries.get(index);
        }

        public void putEntry(int index, Object entry) {
            this.entries.put(index, entry);
        }

        public Collection<?> allSlots() {
            return this.entries.values();
        }

        public int size() {
            return this.entries.size();
        }

        /** A cursor over the points, on the first one. */
        public EntryCursor first() {
            return new EntryCursor(new ArrayList<Object>(this.entries.values()));
        }
    }
}
