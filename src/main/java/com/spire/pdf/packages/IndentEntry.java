package com.spire.pdf.packages;


/**
 * The indent property of a style node (its span mode, as PropertyNode reads it), kept under its kind; the default is normal.
 */
public class IndentEntry extends ListBase<SpanKind> {
    private IndentEntry() {
    }

    public IndentEntry(SpanKind value) {
        super(ListKind.Indent, value);
    }

    public static IndentEntry createDefault() {
        return new IndentEntry(SpanKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SpanKind>> createEmpty() {
        return new IndentEntry();
    }
}
