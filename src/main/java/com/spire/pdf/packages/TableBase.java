package com.spire.pdf.packages;

/**
 * The editable form of a font table, built from the bytes of a {@link TableData}
 * and written back into one. The tables name the writing step differently
 * ({@link #serialize}, {@link #build}, {@link #toTableData}, {@link #buildTable},
 * {@link #getTableData}), so each name hands on to the next until it reaches the
 * one a table overrides.
 */
public abstract class TableBase {
    /** Whether the table was changed since it was read. */
    protected boolean modified;

    public TableData serialize() {
        return build();
    }

    public TableData build() {
        return toTableData();
    }

    public TableData toTableData() {
        return buildTable();
    }

    public TableData buildTable() {
        return getTableData();
    }

    public TableData getTableData() {
        return serialize();
    }
}
