/*
 * Mutable holder for the parser's state: a root reader, a table, a two-level block array and
 * integer counters for count, capacity, position, rows, columns, height and level, plus a dirty
 * flag. Every member is a plain getter or setter with no checks, so callers must keep the values
 * consistent with each other.
 */
package com.spire.pdf.packages;

public class ParseContext {
    private StreamReader2 root;
    private int count;
    private int capacity;
    /**
     * The setter keeps the given array reference, so later changes by the caller show through
     * getBlocks.
     */
    private byte[][] blocks;
    private int position;
    private int rows;
    private int height;
    private int columns;
    private int level;
    private boolean dirty;
    private ParseTable table;


    public int getCount() {
        return this.count;
    }

    public int getPosition() {
        return this.position;
    }

    public ParseTable getTable() {
        return this.table;
    }

    /**
     * Stored as given, with no check against count or the size of blocks.
     */
    public void setCapacity(int val) {
        this.capacity = val;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * No bounds check here: a negative value or one past count is stored unchanged.
     */
    public void setPosition(int val) {
        this.position = val;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public void setBlocks(byte[][] val) {
        this.blocks = val;
    }

    public void setCount(int val) {
        this.count = val;
    }

    public void setHeight(int val) {
        this.height = val;
    }

    public StreamReader2 getRoot() {
        return this.root;
    }

    public void setLevel(int val) {
        this.level = val;
    }

    public void setRows(int val) {
        this.rows = val;
    }

    public void setColumns(int val) {
        this.columns = val;
    }

    public void setDirty(boolean val) {
        this.dirty = val;
    }

    public void setTable(ParseTable val) {
        this.table = val;
    }

    public void setRoot(StreamReader2 val) {
        this.root = val;
    }

    public int getHeight() {
        return this.height;
    }

    public byte[][] getBlocks() {
        return this.blocks;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getRows() {
        return this.rows;
    }
}
