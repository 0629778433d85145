package com.spire.pdf.packages;

/**
 * The position property of a style node, kept under its kind; the default is normal.
 */
public class PositionEntry extends ListBase<PositionKind> {
    private PositionEntry() {
    }

    public PositionEntry(PositionKind value) {
        super(ListKind.Position, value);
    }

    public static PositionEntry createDefault() {
        return new PositionEntry(PositionKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PositionKind>> createEmpty() {
        return new PositionEntry();
    }
}
