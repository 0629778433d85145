package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A setting given per row and column of a grid (rows are tiles, columns components): a default,
 * a value for whole columns, for whole rows, and for single cells, the most specific one
 * applying. The kind of each cell tells which applies: 0 the default, 1 its column's value, 2 its
 * row's value, 3 its own. A grid made for columns only has no row values, one for rows only no
 * column values.
 *
 * <p>The subclasses read the same state under several names: the kinds as {@code cells},
 * {@code cellKinds} or {@code grid}; the column values as {@code columnValues}, {@code colValues},
 * {@code rowOwners} or {@code rowLabels}; the row values as {@code rowValues},
 * {@code columnOwners}, {@code colLabels} or {@code nestingDepth}; the cell values as
 * {@code cellValues}, {@code entries}, {@code attributes} or {@code namedCells}; the default as
 * {@code count} or {@code defaultValue}. Each of these names is the same object.</p>
 */
public class BaseArray implements Cloneable {
    public static final byte KIND_DEFAULT = 0;
    public static final byte KIND_COLUMN = 1;
    public static final byte KIND_ROW = 2;
    public static final byte KIND_CELL = 3;

    /** Grid made for column values only, for row values only, or for both. */
    public static final byte TYPE_COLUMNS = 0;
    public static final byte TYPE_ROWS = 1;
    public static final byte TYPE_BOTH = 2;

    public final int operandStack;
    public final int tileLimit;
    public final int rowCount;
    public final int numRows;
    public final int operandCount;
    public final int columnCount;
    public final int numColumns;
    public final byte type;

    public byte[][] cells;
    public byte[][] cellKinds;
    public byte[][] grid;

    public Object[] columnValues;
    public Object[] colValues;
    public Object[] rowOwners;
    public Object[] rowLabels;

    public Object[] rowValues;
    public Object[] columnOwners;
    public Object[] colLabels;
    public Object[] nestingDepth;

    public Hashtable cellValues;
    public Hashtable entries;
    public Hashtable attributes;
    public Hashtable namedCells;

    public Object count;
    public Object defaultValue;

    private boolean enabled = true;

    public BaseArray(int rows, int columns, byte type) {
        this.operandStack = this.rowCount = this.numRows = this.tileLimit = rows;
        this.operandCount = this.columnCount = this.numColumns = columns;
        this.type = type;
        Object[] columnDefaults = type != TYPE_ROWS ? new Object[columns] : null;
        Object[] rowDefaults = type != TYPE_COLUMNS ? new Object[rows] : null;
        share(new byte[rows][columns], columnDefaults, rowDefaults, new Hashtable());
    }

    private void share(byte[][] kinds, Object[] columnDefaults, Object[] rowDefaults, Hashtable cellTable) {
        this.cells = this.cellKinds = this.grid = kinds;
        this.columnValues = this.colValues = this.rowOwners = this.rowLabels = columnDefaults;
        this.rowValues = this.columnOwners = this.colLabels = this.nestingDepth = rowDefaults;
        this.cellValues = this.entries = this.attributes = this.namedCells = cellTable;
    }

    /** A copy whose values can change without changing this one's. */
    public BaseArray copyState() {
        BaseArray copy;
        try {
            copy = (BaseArray) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        byte[][] kinds = new byte[cells.length][];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = cells[i].clone();
        }
        copy.share(kinds, columnValues != null ? columnValues.clone() : null,
                rowValues != null ? rowValues.clone() : null, (Hashtable) cellValues.clone());
        return copy;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The rows or columns a selector names: a letter, then indices and ranges split by commas
     * ("t0,2-4"), each below {@code count}.
     */
    public static boolean[] parseSelection(String word, int count) {
        boolean[] selected = new boolean[count];
        for (String part : word.substring(1).split(",")) {
            part = part.trim();
            int dash = part.indexOf('-');
            int from;
            int to;
            try {
                from = Integer.parseInt(dash > 0 ? part.substring(0, dash) : part);
                to = dash > 0 ? Integer.parseInt(part.substring(dash + 1)) : from;
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Bad index in selector " + word, e);
            }
            if (from < 0 || from > to || to >= count) {
                throw new IllegalArgumentException("Index out of range in selector " + word);
            }
            for (int i = from; i <= to; i++) {
                selected[i] = true;
            }
        }
        return selected;
    }

    public static boolean[] parseSelector(String word, int count) {
        return parseSelection(word, count);
    }

    public static boolean[] parseIndices(String word, int count) {
        return parseSelection(word, count);
    }

    public static boolean[] parseMask(String word, int count) {
        return parseSelection(word, count);
    }

    // ---- the default

    public Object getDefault() {
        return count;
    }

    public Object getDefaultValue() {
        return getDefault();
    }

    public Object getUnresolved() {
        return getDefault();
    }

    public void setDefault(Object value) {
        this.count = value;
        this.defaultValue = value;
    }

    public void setDefaultValue(Object value) {
        setDefault(value);
    }

    public void setAll(Object value) {
        setDefault(value);
    }

    public void assignName(Object value) {
        setDefault(value);
    }

    // ---- whole columns

    public Object getColumnValue(int column) {
        return columnValues[column];
    }

    public void setColumnValue(int column, Object value) {
        if (type == TYPE_ROWS) {
            throw new IllegalStateException("This setting has no column values");
        }
        columnValues[column] = value;
        for (int row = 0; row < operandStack; row++) {
            if (cells[row][column] < KIND_COLUMN) {
                cells[row][column] = KIND_COLUMN;
            }
        }
    }

    public void setColumn(int column, Object value) {
        setColumnValue(column, value);
    }

    public void assignColumn(int column, Object value) {
        setColumnValue(column, value);
    }

    // ---- whole rows

    public Object getRowValue(int row) {
        return rowValues[row];
    }

    public void setRowValue(int row, Object value) {
        if (type == TYPE_COLUMNS) {
            throw new IllegalStateException("This setting has no row values");
        }
        rowValues[row] = value;
        for (int column = 0; column < operandCount; column++) {
            if (cells[row][column] < KIND_ROW) {
                cells[row][column] = KIND_ROW;
            }
        }
    }

    public void setRow(int row, Object value) {
        setRowValue(row, value);
    }

    public void assignRow(int row, Object value) {
        setRowValue(row, value);
    }

    public void setTileValue(int row, Object value) {
        setRowValue(row, value);
    }

    public Object getTileValue(int row) {
        return getRowValue(row);
    }

    /** Whether a value was given for the row as a whole. */
    public boolean isTileValueSet(int row) {
        for (int column = 0; column < operandCount; column++) {
            if (cells[row][column] == KIND_ROW) {
                return true;
            }
        }
        return false;
    }

    // ---- single cells

    private static String key(int row, int column) {
        return "t" + row + "c" + column;
    }

    public Object getCellValue(int row, int column) {
        return cellValues.get(key(row, column));
    }

    public void setCellValue(int row, int column, Object value) {
        if (type != TYPE_BOTH) {
            throw new IllegalStateException("This setting has no cell values");
        }
        cells[row][column] = KIND_CELL;
        cellValues.put(key(row, column), value);
    }

    public void setCell(int row, int column, Object value) {
        setCellValue(row, column, value);
    }

    public void assignCell(int row, int column, Object value) {
        setCellValue(row, column, value);
    }

    // ---- the value that applies

    /** The value that applies to a cell: its own, else its row's, else its column's, else the default. */
    public Object getValue(int row, int column) {
        switch (cells[row][column]) {
            case KIND_DEFAULT:
                return getDefault();
            case KIND_COLUMN:
                return getColumnValue(column);
            case KIND_ROW:
                return getRowValue(row);
            case KIND_CELL:
                return getCellValue(row, column);
            default:
                throw new IllegalStateException("Unknown kind of value");
        }
    }

    public Object getElement(int row, int column) {
        return getValue(row, column);
    }

    public Object valueAt(int row, int column) {
        return getValue(row, column);
    }

    public Object lookupValue(int row, int column) {
        return getValue(row, column);
    }

    public Object nameAt(int row, int column) {
        return getValue(row, column);
    }

    public Object resolve(int row, int column) {
        return getValue(row, column);
    }

    public Object resolveValue(int row, int column) {
        return getValue(row, column);
    }
}
