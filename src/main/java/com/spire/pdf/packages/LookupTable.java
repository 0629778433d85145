/*
 * Abstract base for a table whose 8-byte header holds a rule count, a start index and an end
 * index. The static factories pick one of five concrete subclasses by a type number, either
 * parsing it from a source or creating an empty one. Subclasses supply the per-index delta, value
 * and offset. computeIndex and createEntry combine those with the header fields. writeTo emits the
 * header in the same layout readHeader parses.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public abstract class LookupTable<T extends LookupEntry> extends TwoPartBase<T> {
    private int ruleCount;
    private int startIndex;
    private int endIndex;
    private int baseOffset;
    private int length;

    /**
     * baseOffset goes only to the superclass. This class's own baseOffset, startIndex, endIndex
     * and length fields stay 0 until their setters run.
     */
    public LookupTable(int baseOffset, int ruleCount) {
        super(baseOffset);
        this.ruleCount = ruleCount;
    }

    public LookupTable(int ruleCount, int startIndex, int endIndex, int baseOffset) {
        this(baseOffset, ruleCount);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Reads the header from the source immediately, so the source must hold it at offsets 0 to 7.
     */
    public LookupTable(AnnotationSettings source, int baseOffset, int length) {
        super(source);
        this.baseOffset = baseOffset;
        this.length = length;
        this.readHeader(source);
    }

    /**
     * readHeader is called with this ByteBuffer3, so ByteBuffer3 must be usable as an
     * AnnotationSettings.
     */
    public LookupTable(ByteBuffer3 source, int baseOffset, int length) {
        super(source);
        this.baseOffset = baseOffset;
        this.length = length;
        this.readHeader(source);
    }

    private void readHeader(AnnotationSettings source) {
        // The short at 0 is the rule count, the short at 2 is the start index, and the 32-bit int
        // at 4 is the end index.
        this.ruleCount = source.readShort(0);
        this.startIndex = source.readShort(2);
        this.endIndex = source.readInt(4);
    }

    // Each record is 8 bytes: two shorts followed by a subtable offset relative to the table start.
    public static LookupTable<? extends LookupEntry> createFromTable(AnnotationSettings source, int tableOffset, int index) {
        // Example: with tableOffset 100 and index 2 the record starts at 116. If the int at 120
        // holds 40, the subtable begins at 140.
        int recordOffset = tableOffset + index * 8;
        int firstId = source.readShort(recordOffset + 0);
        int secondId = source.readShort(recordOffset + 2);
        int subtableOffset = source.readInt(recordOffset + 4) + tableOffset;
        // The subtable's first short, 1 to 5, picks the concrete class, and the two record shorts
        // pass through as its ids. Any other type throws IllegalArgumentException with the type in
        // the message.
        int type = source.readShort(subtableOffset);
        switch(type) {
            case 1:
                OffsetTable6 offsetTable6 = OffsetTable6.fromSource(source, subtableOffset, firstId, secondId);
                return offsetTable6;
            case 2:
                RecordTable7 recordTable7 = RecordTable7.ofWritable(source, subtableOffset, firstId, secondId);
                return recordTable7;
            case 3:
                OffsetTable5 offsetTable5 = OffsetTable5.ofSource(source, subtableOffset, firstId, secondId);
                return offsetTable5;
            case 4:
                SparseOffsetTable sparseTable = SparseOffsetTable.fromSource(source, subtableOffset, firstId, secondId);
                return sparseTable;
            case 5:
                CoverageTable coverageTable = CoverageTable.fromTable(source, subtableOffset, firstId, secondId);
                return coverageTable;
            default:
                throw new IllegalArgumentException(String.format(Messages8.decodeString(""), new Object[]{Integer.valueOf(type)}));
        }
    }

    /**
     * Maps type numbers 1 to 5 to the same classes as createFromTable but returns empty instances.
     * Unknown types throw IllegalArgumentException.
     */
    public static LookupTable<? extends LookupEntry> createByType(int type) {
        switch(type) {
            case 1:
                OffsetTable6 offsetTable6 = OffsetTable6.createEmpty();
                return offsetTable6;
            case 2:
                RecordTable7 recordTable7 = RecordTable7.createDefault();
                return recordTable7;
            case 3:
                OffsetTable5 offsetTable5 = OffsetTable5.createEmpty();
                return offsetTable5;
            case 4:
                SparseOffsetTable sparseTable = SparseOffsetTable.createEmpty();
                return sparseTable;
            case 5:
                CoverageTable coverageTable = CoverageTable.createEmpty();
                return coverageTable;
            default:
                throw new IllegalArgumentException(String.format(ErrorResources.decodeString(""), new Object[]{Integer.valueOf(type)}));
        }
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public abstract Iterator<Element2> entries();

    public int getStartIndex() {
        return this.startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    /**
     * Clears the active flag and re-reads the three header fields from the current source. This
     * replaces any values set through the setters.
     */
    public void reload() {
        this.setActive(false);
        this.readHeader(this.currentSource());
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void notifyChanged() {
    }

    public int getRuleCount() {
        return this.ruleCount;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public abstract int getDelta(int index);

    public abstract int getOffset();

    public int getLength() {
        return this.length;
    }

    public int getBaseOffset() {
        return this.baseOffset;
    }

    @Override
    public int fillBuffer(ByteBuffer3 buffer) {
        return 0;
    }

    @Override
    public boolean hasCapacity() {
        return false;
    }

    /**
     * Passes the value, this table's base offset and its length to LookupEntry.clampRange and
     * returns that result.
     */
    public int computeValue(int value) {
        return LookupEntry.clampRange(value, this.getBaseOffset(), this.getLength());
    }

    public abstract int getValue(int index);

    public void setBaseOffset(int baseOffset) {
        this.baseOffset = baseOffset;
    }

    /**
     * Example: with endIndex 10 and getDelta(3) returning 5, index 3 maps to 15.
     */
    public final int computeIndex(int index) {
        return this.getEndIndex() + this.getDelta(index);
    }

    @Override
    public String toString() {
        return String.format(ErrorResources.decodeString(""), new Object[]{Integer.valueOf(this.getBaseOffset()), Integer.valueOf(this.getLength()), Integer.valueOf(this.ruleCount), Integer.valueOf(this.getStartIndex()), Integer.valueOf(this.getEndIndex())});
    }

    @Override
    public T createItem(AnnotationSettings source) {
        return null;
    }

    /**
     * The header fields, delta and value are passed as ints, so later header changes do not reach
     * the new Element2.
     */
    public Element2 createEntry(int index) {
        return new Element2(index, this.getEndIndex(), this.getDelta(index), this.getValue(index), this.getStartIndex());
    }

    /**
     * Returns the sum of what the three put calls report. The writes land at the same offsets
     * readHeader reads.
     */
    public int writeTo(ByteBuffer3 buffer) {
        int written = 0;
        written += buffer.putShort(0, this.ruleCount);
        written += buffer.putShort(2, this.startIndex);
        written += buffer.putInt(4, this.endIndex);
        return written;
    }
}
