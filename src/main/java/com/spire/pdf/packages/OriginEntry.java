package com.spire.pdf.packages;

/** The origin entry of a style node: a break or side value kept under the origin kind, the default value by default. */
public class OriginEntry extends ListBase<ListItem> {
    private OriginEntry() {
    }

    public OriginEntry(ListItem value) {
        super(ListKind.Origin, value);
    }

    public static OriginEntry create() {
        return new OriginEntry(ListItem.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
        return new OriginEntry();
    }
}
