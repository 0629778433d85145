package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

/**
 * An OpenType/TrueType font as its tables: the sfnt version it declares and each table under
 * its tag, in tag order. Subsetting and writing read the tables out by tag.
 */
public class Document2 {
    private final int formatVersion;
    private final Map<Integer, BaseFilter> tables;

    public Document2(int formatVersion, Map<Integer, BaseFilter> tables) {
        this.formatVersion = formatVersion;
        this.tables = new TreeMap<Integer, BaseFilter>(tables);
    }

    /** The sfnt version of the font. */
    public int getFormatVersion() {
        return this.formatVersion;
    }

    /** The table with the tag, or null where the font has none. */
    public BaseFilter getTable(int tag) {
        return this.tables.get(tag);
    }

    /** The same as {@link #getTable(int)}. */
    public BaseFilter getEntry(int tag) {
        return getTable(tag);
    }

    /** The tables by tag. */
    public Map<Integer, BaseFilter> getTables() {
        return this.tables;
    }

    /** The same as {@link #getTables()}. */
    public Map<Integer, BaseFilter> getEntryMap() {
        return this.tables;
    }
}
