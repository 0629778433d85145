package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-fill part of an object's multi-column style (how content is spread over the
 * columns), kept under its key; the default, as CSS gives it, is balance.
 */
public class FontTypeValue extends ListBase<ColumnFillKind> {
    private FontTypeValue() {
    }

    public FontTypeValue(ColumnFillKind value) {
        super(ListKind.FONT_TYPE, value);
    }

    public FontTypeValue(Token3 type, IGenericList<Token3> value) {
        super(ListKind.FONT_TYPE, type, value);
    }

    public static FontTypeValue createDefault() {
        return new FontTypeValue(ColumnFillKind.Balance);
    }

    @Override
    public SegmentContainer<ItemWrapper<ColumnFillKind>> createEmpty() {
        return new FontTypeValue();
    }
}
