package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The rectangle type property of a style node, kept under its kind; the default is normal.
 */
public class RectTypeValue extends ListBase<RectType> {
    private RectTypeValue() {
    }

    public RectTypeValue(RectType value) {
        super(ListKind.RECT_TYPE, value);
    }

    public static RectTypeValue createDefault() {
        return new RectTypeValue(RectType.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<RectType>> createEmpty() {
        return new RectTypeValue();
    }
}
