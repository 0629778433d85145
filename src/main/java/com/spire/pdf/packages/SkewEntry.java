package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The skew property of a style node, kept under its kind; the default is normal.
 */
public class SkewEntry extends ListBase<SkewKind> {
    private SkewEntry() {
    }

    public SkewEntry(SkewKind value) {
        super(ListKind.Skew, value);
    }

    public static SkewEntry createDefault() {
        return new SkewEntry(SkewKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SkewKind>> createEmpty() {
        return new SkewEntry();
    }
}
