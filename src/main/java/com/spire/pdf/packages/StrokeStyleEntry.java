package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The stroke style entry of a style node: a break or side value kept under the stroke style kind, the default value by default. */
public class StrokeStyleEntry extends ListBase<ListItem> {
    private StrokeStyleEntry() {
    }

    public StrokeStyleEntry(ListItem value) {
        super(ListKind.StrokeStyle, value);
    }

    public static StrokeStyleEntry createDefault() {
        return new StrokeStyleEntry(ListItem.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new StrokeStyleEntry();
    }
}
