package com.spire.pdf.packages;

/**
 * The pivot property of a style node, kept under its kind; the default is normal.
 */
public class PivotEntry extends ListBase<PivotKind> {
    private PivotEntry() {
    }

    public PivotEntry(PivotKind value) {
        super(ListKind.Pivot, value);
    }

    public static PivotEntry createNormal() {
        return new PivotEntry(PivotKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PivotKind>> createEmpty() {
        return new PivotEntry();
    }
}
