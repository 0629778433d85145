package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The clip path property of a style node, kept under its kind; the default is top.
 */
public class ClipPathEntry extends ListBase<ClipPathKind> {
    private ClipPathEntry() {
    }

    public ClipPathEntry(ClipPathKind value) {
        super(ListKind.ClipPath, value);
    }

    public static ClipPathEntry createTop() {
        return new ClipPathEntry(ClipPathKind.Top);
    }

    @Override
    public SegmentContainer<ItemWrapper<ClipPathKind>> createEmpty() {
        return new ClipPathEntry();
    }
}
