package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The right property of a style node, kept under its kind; the default is normal.
 */
public class RightEntry extends ListBase<EdgeAlignment> {
    private RightEntry() {
    }

    public RightEntry(EdgeAlignment value) {
        super(ListKind.Right, value);
    }

    public static RightEntry createNormal() {
        return new RightEntry(EdgeAlignment.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<EdgeAlignment>> createEmpty() {
        return new RightEntry();
    }
}
