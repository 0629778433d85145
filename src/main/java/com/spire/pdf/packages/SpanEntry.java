package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The span property of a style node, kept under its kind; the default is normal.
 */
public class SpanEntry extends ListBase<SpanKind> {
    private SpanEntry() {
    }

    public SpanEntry(SpanKind value) {
        super(ListKind.Span, value);
    }

    public static SpanEntry createDefault() {
        return new SpanEntry(SpanKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SpanKind>> createEmpty() {
        return new SpanEntry();
    }
}
