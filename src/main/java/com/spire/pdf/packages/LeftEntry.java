package com.spire.pdf.packages;


/**
 * The left side property of a style node, kept under its kind; the default is normal.
 */
public class LeftEntry extends ListBase<SideKind> {
    private LeftEntry() {
    }

    public LeftEntry(SideKind value) {
        super(ListKind.Left, value);
    }

    public static LeftEntry createDefault() {
        return new LeftEntry(SideKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SideKind>> createEmpty() {
        return new LeftEntry();
    }
}
