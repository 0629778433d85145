package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The corner radius property of a style node, kept under its kind; the default is normal.
 */
public class CornerRadiusEntry extends ListBase<CornerRadiusKind> {
    private CornerRadiusEntry() {
    }

    public CornerRadiusEntry(CornerRadiusKind value) {
        super(ListKind.CornerRadius, value);
    }

    public static CornerRadiusEntry createDefault() {
        return new CornerRadiusEntry(CornerRadiusKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<CornerRadiusKind>> createEmpty() {
        return new CornerRadiusEntry();
    }
}
