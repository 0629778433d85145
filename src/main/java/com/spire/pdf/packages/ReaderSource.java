package com.spire.pdf.packages;

/**
 * An embedded bitmap location table (EBLC) as it is read: its version, its bitmap size records
 * (48 bytes each after the 8-byte header), each size's array of index subtables and the index
 * subtables themselves, with the bitmap data table (EBDT) the located glyph images are read from.
 * Its editable form is an ElementList4.
 */
public class ReaderSource extends TableData {
    /** The size of a bitmap size record. */
    private static final long SIZE_RECORD_LENGTH = 48L;

    private final OpenTypeTableReader tableReader;

    public ReaderSource(ObjectRef2 tag, TableWriter3 data, OpenTypeTableReader tableReader) {
        super(tag, data);
        this.tableReader = tableReader;
    }

    /** The bitmap data table the glyph images are read from. */
    public OpenTypeTableReader getTableReader() {
        return this.tableReader;
    }

    public FontVersion readVersion() {
        return this.data.readVersion(0L);
    }

    /** The number of bitmap sizes. */
    public long readCount() {
        return this.data.readUInt32(4L);
    }

    /** Reads the bitmap size record at {@code index}. */
    public EntryRef getEntryRef(long index) {
        long offset = 8L + SIZE_RECORD_LENGTH * (index & 0xFFFFFFFFL);
        EntryRef ref = new EntryRef();
        ref.timestampOffset = this.data.readUInt32(offset);
        ref.count = this.data.readUInt32(offset + 8L);
        ref.flags = this.data.readUInt32(offset + 12L);
        ref.trailer = readHorizontalMetrics(offset + 16L);
        ref.header = readVerticalMetrics(offset + 28L);
        ref.minLevel = this.data.readUInt16(offset + 40L);
        ref.maxLevel = this.data.readUInt16(offset + 42L);
        ref.version = this.data.readByte(offset + 44L);
        ref.extra = this.data.readByte(offset + 45L);
        ref.mode = this.data.readByte(offset + 46L);
        ref.kind = this.data.readByte(offset + 47L);
        return ref;
    }

    /**
     * Reads a size's array of index subtables: for each, the first and last glyph it covers and the
     * offset of the subtable from the start of the array.
     */
    public RecordHeader2[] readHeaders(EntryRef ref) {
        RecordHeader2[] headers = new RecordHeader2[(int) (ref.count & 0xFFFFFFFFL)];
        for (int i = 0; i < headers.length; i++) {
            long offset = (ref.timestampOffset & 0xFFFFFFFFL) + (long) i * RecordHeader2.SIZE;
            RecordHeader2 header = new RecordHeader2();
            header.flags = this.data.readUInt16(offset);
            header.offset = this.data.readUInt16(offset + 2L);
            header.timestamp = this.data.readUInt32(offset + 4L);
            headers[i] = header;
        }
        return headers;
    }

    /** Reads the index subtable {@code header} points at, in the layout of its index format. */
    public Layout2 readLayout(EntryRef ref, RecordHeader2 header) {
        long offset = (ref.timestampOffset & 0xFFFFFFFFL) + (header.timestamp & 0xFFFFFFFFL);
        switch (this.data.readUInt16(offset)) {
            case 1:
                return new Format1Layout(offset, this.data);
            case 2:
                return new Format2Layout(offset, this.data);
            case 3:
                return new Format3Layout(offset, this.data);
            case 4:
                return new XrefEntryReader(offset, this.data);
            case 5:
                return new Format5Layout(offset, this.data);
            default:
                return new Layout2(offset, this.data);
        }
    }

    @Override
    public TableBase getTableLoader() {
        if (this.tableBase == null) {
            this.tableBase = new ElementList4(this);
        }
        return this.tableBase;
    }

    private HorizontalLineMetrics readHorizontalMetrics(long offset) {
        HorizontalLineMetrics metrics = new HorizontalLineMetrics();
        metrics.trailerA = this.data.readByte(offset);
        metrics.trailerB = this.data.readByte(offset + 1L);
        metrics.trailerC = this.data.readByte(offset + 2L);
        metrics.trailerD = this.data.readByte(offset + 3L);
        metrics.trailerE = this.data.readByte(offset + 4L);
        metrics.trailerF = this.data.readByte(offset + 5L);
        metrics.trailerG = this.data.readByte(offset + 6L);
        metrics.trailerH = this.data.readByte(offset + 7L);
        metrics.trailerI = this.data.readByte(offset + 8L);
        metrics.trailerJ = this.data.readByte(offset + 9L);
        metrics.trailerK = this.data.readByte(offset + 10L);
        metrics.trailerL = this.data.readByte(offset + 11L);
        return metrics;
    }

    private VerticalLineMetrics readVerticalMetrics(long offset) {
        VerticalLineMetrics metrics = new VerticalLineMetrics();
        metrics.headerA = this.data.readByte(offset);
        metrics.headerB = this.data.readByte(offset + 1L);
        metrics.headerC = this.data.readByte(offset + 2L);
        metrics.headerD = this.data.readByte(offset + 3L);
        metrics.headerE = this.data.readByte(offset + 4L);
        metrics.headerF = this.data.readByte(offset + 5L);
        metrics.headerG = this.data.readByte(offset + 6L);
        metrics.headerH = this.data.readByte(offset + 7L);
        metrics.headerI = this.data.readByte(offset + 8L);
        metrics.headerJ = this.data.readByte(offset + 9L);
        metrics.headerK = this.data.readByte(offset + 10L);
        metrics.headerL = this.data.readByte(offset + 11L);
        return metrics;
    }
}
