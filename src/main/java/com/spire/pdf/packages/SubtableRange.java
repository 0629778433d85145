package com.spire.pdf.packages;

/**
 * An entry of an embedded-bitmap size's subtable array: the first and last glyph the subtable
 * covers, and the index subtable itself.
 */
public class SubtableRange implements DeepCloneable {
    private final int startIndex;
    private final int endIndex;
    private final AbstractChecksumList record;

    public SubtableRange(int startIndex, int endIndex, AbstractChecksumList record) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.record = record;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /** The index subtable. */
    public AbstractChecksumList getRecord() {
        return record;
    }

    @Override
    public Object deepClone() {
        return new SubtableRange(startIndex, endIndex, (AbstractChecksumList) record.deepClone());
    }
}
