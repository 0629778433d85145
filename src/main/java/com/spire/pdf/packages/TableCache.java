package com.spire.pdf.packages;

/**
 * The editable form of a font table that is kept as it was read: writing it gives back the
 * table it was made from (none where it was made empty).
 */
public class TableCache extends TableBase {
    private final TableData source;

    public TableCache() {
        this(null);
    }

    public TableCache(TableData source) {
        this.source = source;
    }

    @Override
    public TableData getTableData() {
        return source;
    }
}
