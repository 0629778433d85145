/*
 * Bridges a RangeSource to RangeIterator2. The superclass receives the owner's base, and each
 * start or end query is answered by RangeSource's static lookups on the stored owner.
 */
package com.spire.pdf.packages;

public class SourceAdapter extends RangeIterator2 {
    public final RangeSource source;

    public SourceAdapter(RangeSource owner) {
        super(RangeSource.getBase(owner));
        this.source = owner;
    }

    @Override
    public int computeEnd(int index) {
        return RangeSource.endOf(this.source, index);
    }

    @Override
    public int computeStart(int index) {
        return RangeSource.startOf(this.source, index);
    }
}
