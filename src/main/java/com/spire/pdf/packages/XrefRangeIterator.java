/*
 * Range iterator over an XrefTable's entries: the item count comes from entryCountOf, and each
 * start and end is looked up through offsetAt and lengthAt.
 */
package com.spire.pdf.packages;

public final class XrefRangeIterator extends RangeIterator2 {

    public final XrefTable source;

    public XrefRangeIterator(XrefTable value) {
        super(XrefTable.entryCountOf(value));
        source = value;
    }

    @Override
    public int computeStart(int start) {
        return XrefTable.offsetAt(source, start);
    }

    @Override
    public int computeEnd(int end) {
        return XrefTable.lengthAt(source, end);
    }
}
