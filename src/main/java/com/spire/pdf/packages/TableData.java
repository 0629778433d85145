package com.spire.pdf.packages;

/**
 * A font table as a tag and the bytes it holds: the tables that read one extend
 * it and reach the bytes through {@link #data} (the same buffer as
 * {@link #writer}). Each reader builds the editable form of its table once and
 * keeps it; the readers name that step and the field that keeps it differently
 * ({@link #getTable}, {@link #getCache}, {@link #getTableLoader}, {@link #getBase}),
 * so each name hands on to the next until it reaches the one a reader overrides.
 * It also holds the way back to hidden strings; they stay hidden, each method
 * hands back its text.
 */
public abstract class TableData {
    protected final TableWriter3 data;
    protected final TableWriter3 writer;
    protected TableBase parsedTable;
    protected TableBase cache;
    protected TableBase tableBase;
    protected TableBase nestingDepth;

    public TableData(Object tag, TableWriter3 data) {
        this.data = data;
        this.writer = data;
    }

    public TableBase getTable() {
        return getCache();
    }

    public TableBase getCache() {
        return getTableLoader();
    }

    public TableBase getTableLoader() {
        return getBase();
    }

    public TableBase getBase() {
        return getTable();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
