package com.spire.pdf.packages;

/**
 * The offset property of a style node, kept under its kind; the default is normal.
 */
public class OffsetStyleEntry extends ListBase<OffsetKind> {
    private OffsetStyleEntry() {
    }

    public OffsetStyleEntry(OffsetKind value) {
        super(ListKind.Offset, value);
    }

    public static OffsetStyleEntry createDefault() {
        return new OffsetStyleEntry(OffsetKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<OffsetKind>> createEmpty() {
        return new OffsetStyleEntry();
    }
}
