/*
 * A MarkerType list of kind SEQUENCE, built either from a default value or from a seed token and a
 * source list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceList extends ListBase<MarkerType> {

    private SequenceList() {
    }

    public SequenceList(MarkerType defaultValue) {
        super(ListKind.SEQUENCE, defaultValue);
    }

    public SequenceList(Token3 seed, IGenericList<Token3> source) {
        super(ListKind.SEQUENCE, seed, source);
    }

    public static SequenceList getDefault() {
        return new SequenceList(MarkerType.DEFAULT);
    }

    /**
     * The empty instance comes from the private no-argument constructor, so neither the SEQUENCE
     * kind nor a default value is passed to the base.
     */
    @Override
    public SegmentContainer<ItemWrapper<MarkerType>> createEmpty() {
        return new SequenceList();
    }
}
