package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-span property of a style sheet's declaration (its case follows the columns shorthand,
 * {@link ColumnsValue}, and comes before column-width, {@link BaseTypeValue}: the cases sort with
 * hyphens ignored, so contain would follow column-width): whether an element spans all columns,
 * one of the {@link ColumnSpanKind} values; none by default.
 */
public class GingerValue extends ListBase<ColumnSpanKind> {
    private GingerValue() {
    }

    public GingerValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GingerValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ColumnSpanKind>> createEmpty() {
        return new GingerValue();
    }
}
