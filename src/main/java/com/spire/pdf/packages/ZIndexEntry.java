package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The z-index property of a style node, kept under its kind; the default is SideKind.Normal.
 */
public class ZIndexEntry extends ListBase<SideKind> {
    private ZIndexEntry() {
    }

    public ZIndexEntry(SideKind value) {
        super(ListKind.ZIndex, value);
    }

    public static ZIndexEntry createDefault() {
        return new ZIndexEntry(SideKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SideKind>> createEmpty() {
        return new ZIndexEntry();
    }
}
