package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The curve property of a style node, kept under its kind; the default is normal.
 */
public class CurveEntry extends ListBase<CurveKind> {
    private CurveEntry() {
    }

    public CurveEntry(CurveKind value) {
        super(ListKind.Curve, value);
    }

    public static CurveEntry createDefault() {
        return new CurveEntry(CurveKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<CurveKind>> createEmpty() {
        return new CurveEntry();
    }
}
