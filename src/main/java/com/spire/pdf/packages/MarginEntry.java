package com.spire.pdf.packages;

/**
 * The margin property of a style node, kept under its kind; the default is normal.
 */
public class MarginEntry extends ListBase<SideKind> {
    private MarginEntry() {
    }

    public MarginEntry(SideKind value) {
        super(ListKind.Margin, value);
    }

    public static MarginEntry createDefault() {
        return new MarginEntry(SideKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SideKind>> createEmpty() {
        return new MarginEntry();
    }
}
