package com.spire.pdf.packages;

/**
 * The padding property of a style node, kept under its kind; the default is normal.
 */
public class PaddingEntry extends ListBase<PaddingMode2> {
    private PaddingEntry() {
    }

    public PaddingEntry(PaddingMode2 value) {
        super(ListKind.Padding, value);
    }

    public static PaddingEntry createDefault() {
        return new PaddingEntry(PaddingMode2.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<PaddingMode2>> createEmpty() {
        return new PaddingEntry();
    }
}
