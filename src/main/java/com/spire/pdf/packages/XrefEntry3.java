package com.spire.pdf.packages;

/**
 * A class to connect an object in the file with its xref entry.
 */
public class XrefEntry3 {
    public int index;
    public TableWriter3 table;

    public XrefEntry3(int index, TableWriter3 table) {
        this.index = index;
        this.table = table;
    }

    public TableEntry3 getObjectReader() {
        return new TableEntry3(this.getOffset(), table);
    }

    /**
     * @return {@link FontFileHeader} containing object referenced by this xref.
     */
    public FontFileHeader getObjectRef() {
        return table.refAt(index);
    }

    public int getOffset() {
        return table.offsetAt(this.index + 4);
    }
}
