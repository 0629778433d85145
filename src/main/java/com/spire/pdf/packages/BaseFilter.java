package com.spire.pdf.packages;

/**
 * Base of the tables of a font file: the table's header (its tag and length) and its data. The
 * subclasses read the data under the names {@code data}, {@code reader}, {@code table} and
 * {@code buffer}, which are the same view.
 */
public abstract class BaseFilter extends ByteSequenceHolder {
    protected PageContext header;
    protected AnnotationSettings data;
    protected AnnotationSettings reader;
    protected AnnotationSettings table;
    protected AnnotationSettings buffer;

    protected BaseFilter() {
        super(null);
    }

    protected BaseFilter(PageContext header, AnnotationSettings data) {
        super(data);
        this.header = header;
        this.data = this.reader = this.table = this.buffer = data;
    }

    /** Gives a table the header that its builder made for it. */
    public static void attach(BaseFilter table, PageContext header) {
        table.header = header;
    }

    /** The table's tag. */
    public int getKind() {
        return header.getKind();
    }

    public AnnotationSettings getBuffer() {
        return data;
    }

    /** The length of the table's data in bytes. */
    public int getDataSize() {
        return data.getLength();
    }

    public int getByteLength() {
        return getDataSize();
    }

    public int getOwner() {
        return getDataSize();
    }

    /** The table's checksum, over the ranges its data sets for it. */
    public long getChecksum() {
        return data.checksum();
    }
}
