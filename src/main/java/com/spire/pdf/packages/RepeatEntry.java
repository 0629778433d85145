package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The repeat property of a style node, kept under its kind; the default is normal.
 */
public class RepeatEntry extends ListBase<RepeatKind> {
    private RepeatEntry() {
    }

    public RepeatEntry(RepeatKind value) {
        super(ListKind.Repeat, value);
    }

    public static RepeatEntry createDefault() {
        return new RepeatEntry(RepeatKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<RepeatKind>> createEmpty() {
        return new RepeatEntry();
    }
}
