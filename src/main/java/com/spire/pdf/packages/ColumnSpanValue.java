package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-span property of a style sheet's declaration (its case follows the columns shorthand,
 * {@link ColumnsValue}, and comes before column-width, {@link BaseTypeValue}: the cases sort with
 * hyphens ignored, so contain would follow column-width): whether an element spans all columns,
 * one of the {@link ColumnSpanKind} values; none by default.
 */
public class ColumnSpanValue extends ListBase<ColumnSpanKind> {
    private ColumnSpanValue() {
    }

    public ColumnSpanValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ColumnSpanValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ColumnSpanKind>> createEmpty() {
        return new ColumnSpanValue();
    }
}
