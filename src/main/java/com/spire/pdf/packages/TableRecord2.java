package com.spire.pdf.packages;

/**
 * The data of one font of a TrueType collection: the collection's data, read from where that
 * font's table directory starts.
 */
public class TableRecord2 extends DataProvider {

    /**
     * The font at the given index of the collection, its table directory at the given offset;
     * the settings are the font catalog's.
     */
    public TableRecord2(int index, Object settings, DataSource collection, long offset) {
        super(null, atOffset(collection, offset));
    }

    private static DataSource atOffset(DataSource collection, long offset) {
        DataSource source = (DataSource) collection.createCopy();
        source.setOffset(offset);
        return source;
    }
}
