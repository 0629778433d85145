package com.spire.pdf.packages;

/**
 * The editable form of a bitmap data table: the location table that points into it writes the
 * glyph data, and this form writes the table's version at its start.
 */
public class TableWriter5 extends TableBase {
    private final OpenTypeTableReader source;

    public TableWriter5(OpenTypeTableReader source) {
        this.source = source;
    }

    /** Writes the version of the table that was read at the start of the new data table. */
    public void writeTable(TableWriter3 dataWriter) {
        dataWriter.writeFontVersion(source.openTableStream(), 0L);
    }

    @Override
    public TableData getTableData() {
        return source;
    }
}
