package com.spire.pdf.packages;

/**
 * The "hmtx" table of a font: the advance widths and left side bearings of its glyphs. A table
 * read from a font loads its bytes, as they stand, on first use; a table made for a font being
 * written has none.
 */
public class HmtxTable extends LazyResource {
    private byte[] data;

    public HmtxTable(TableDirectoryBuilder source) {
        super(source);
    }

    @Override
    public void onOpen(ByteReader reader) {
        super.onOpen(reader);
        if (this.isInline()) {
            return;
        }
        reader.seek(this.getOffset() & 0xFFFFFFFFL);
        this.data = reader.readBytes((int) (this.getLength() & 0xFFFFFFFFL));
    }

    /**
     * The bytes of the table as a source of data, as a font object is read from; null for a
     * table made for a font being written.
     */
    public DataSource getData() {
        this.ensureLoaded();
        return this.data == null ? null : new ByteArrayStreamSource(this.data);
    }
}
