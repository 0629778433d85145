/*
 * A lookup table over a byte source, with an int entry size at byte 8 and an optional extra block
 * of the 8 raw bytes from offset 12. createDefault makes an empty table, and the two factories
 * make tables over 20-byte slices of a readable or writable buffer. fillBuffer writes the base
 * data first. It then either copies the rest of the source unchanged or writes the entry size and
 * the extra block.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class RecordTable7
        extends LookupTable<LookupEntry> {
    private ByteFieldBlock extraTable;

    /**
     * The default table creates its extra block eagerly. The slice constructors leave it null, so
     * getExtraTable reads it lazily from the raw bytes.
     */
    private RecordTable7() {
        super(20, 2);
        this.extraTable = ByteFieldBlock.create();
    }

    private RecordTable7(final AnnotationSettings data, final int n, final int n2) {
        super(data, n, n2);
    }

    private RecordTable7(final ByteBuffer3 data, final int n, final int n2) {
        super(data, n, n2);
    }

    public static RecordTable7 createDefault() {
        return new RecordTable7();
    }

    public static RecordTable7 ofReadable(final ByteBuffer3 data, final int n, final int n2, final int n3) {
        // The slice starts at n, and its length comes from computeSize, which returns 20 for any
        // arguments; n2 and n3 go to the base constructor.
        return new RecordTable7(data.slice(n, computeSize(data, n, n2, n3)), n2, n3);
    }

    public static RecordTable7 ofWritable(final AnnotationSettings data, final int n, final int n2, final int n3) {
        return new RecordTable7(data.slice(n, computeSize(data, n, n2, n3)), n2, n3);
    }

    private static int computeSize(final AnnotationSettings data, final int n, final int n2, final int n3) {
        return 20;
    }

    /**
     * Writes n as an int at byte 8 of the raw data.
     */
    public void setVersion(final int n) {
        this.getRaw().putInt(8, n);
    }

    @Override
    public Iterator<Element2> entries() {
        return new RecordIterator(this);
    }

    @Override
    public int getCount() {
        return 20;
    }

    @Override
    public void notifyChanged() {
        this.reload();
    }

    /**
     * The delta is computeValue(n) times the entry size; a computeValue of 3 with an entry size of
     * 4 gives 12.
     */
    @Override
    public int getDelta(final int n) {
        return this.computeValue(n) * this.getEntrySize();
    }

    @Override
    public int getOffset() {
        // Length minus base offset plus one; a length of 20 with a base offset of 4 gives 17.
        return this.getLength() - this.getBaseOffset() + 1;
    }

    public ByteFieldBlock getExtraTable() {
        if (this.extraTable == null) {
            // Created on the first call from the 8 raw bytes starting at 12, then kept for later
            // calls and for fillBuffer.
            this.extraTable = new ByteFieldBlock(this.getRaw().slice(12, 8));
        }
        return this.extraTable;
    }

    @Override
    public int fillBuffer(final ByteBuffer3 target) {
        // Each branch adds its byte count to what the base class wrote, so the return value is the
        // total number of bytes filled.
        final int written = super.writeTo(target);
        int total;
        if (this.extraTable == null) {
            // Without a parsed extra table the remaining source bytes are copied unchanged.
            total = written + this.currentSource().sliceFrom(written).copyTo(target.slice(written));
        } else {
            // The count returned by putIntValue is added to written, and the extra block is then
            // filled from that position.
            final int withSize = written + target.putIntValue(8, this.getEntrySize());
            total = withSize + this.extraTable.fillBuffer(target.slice(withSize));
        }
        return total;
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }

    @Override
    public int getValue(final int n) {
        // The computeValue result is not used; every n yields the entry size.
        super.computeValue(n);
        return this.getEntrySize();
    }

    @Override
    public LookupEntry createItem(final AnnotationSettings baseSource) {
        return new LookupEntry(baseSource, this.getBaseOffset(), this.getLength(), null);
    }

    /**
     * Reads the int at byte 8 of the current source on every call, so the value follows any
     * reload.
     */
    public int getEntrySize() {
        return this.currentSource().getInt(8);
    }
}
