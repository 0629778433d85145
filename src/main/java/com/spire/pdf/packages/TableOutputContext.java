package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

/**
 * The tables of a font being subset, as a subsetting step writes them: the builder of each table
 * it fills, by tag, and the tables it only refers to (such as the one that records the format of
 * the glyph locations it wrote), by tag.
 */
public class TableOutputContext {
    private final Map<Integer, Object> tables;
    private final Map<Integer, Object> references;

    public TableOutputContext(Map<Integer, Object> tables, Map<Integer, Object> references) {
        this.tables = new TreeMap<Integer, Object>(tables);
        this.references = new TreeMap<Integer, Object>(references);
    }

    /** The builder of the table with the tag, or null where the subset font gets none. */
    public Object getObj(int tag) {
        return this.tables.get(tag);
    }

    /** The table with the tag that a step refers to, or null where there is none. */
    public Object getRef(int tag) {
        return this.references.get(tag);
    }
}
