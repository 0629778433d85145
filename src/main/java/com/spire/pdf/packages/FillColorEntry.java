package com.spire.pdf.packages;

/**
 * The fill colour property of a style node, kept under its kind; the default is normal.
 */
public class FillColorEntry extends ListBase<FillColorKind> {
    private FillColorEntry() {
    }

    public FillColorEntry(FillColorKind value) {
        super(ListKind.FillColor, value);
    }

    public static FillColorEntry create() {
        return new FillColorEntry(FillColorKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FillColorKind>> createEmpty() {
        return new FillColorEntry();
    }
}
