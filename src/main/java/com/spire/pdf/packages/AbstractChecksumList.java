package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A record of a font table that lists child records: it keeps its format number
 * (count), its length field and the children, and measures the bytes it takes when
 * written as its own part (computeLocalChecksum) and the children's after it.
 */
public abstract class AbstractChecksumList implements DeepCloneable {
    private final int count;
    private final int length;
    protected ArrayList children;

    protected AbstractChecksumList(int count, int length, ArrayList children) {
        this.count = count;
        this.length = length;
        this.children = children;
    }

    public int getCount() {
        return count;
    }

    public int getLength() {
        return length;
    }

    /** The bytes the record's own part takes. */
    public abstract long computeLocalChecksum();

    /** The bytes the record takes with all its children. */
    public long computeChecksum() {
        long total = computeLocalChecksum();
        if (children != null) {
            for (Object child : children) {
                total += ((OpenTypeTable) child).computeChecksum();
            }
        }
        return total;
    }

    @Override
    public abstract Object deepClone();
}
