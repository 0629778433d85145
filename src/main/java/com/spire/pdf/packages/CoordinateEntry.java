package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The coordinate property of a style node, kept under its kind; the default is normal.
 */
public class CoordinateEntry extends ListBase<CoordinateKind> {
    private CoordinateEntry() {
    }

    public CoordinateEntry(CoordinateKind value) {
        super(ListKind.Coordinate, value);
    }

    public static CoordinateEntry createDefault() {
        return new CoordinateEntry(CoordinateKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<CoordinateKind>> createEmpty() {
        return new CoordinateEntry();
    }
}
