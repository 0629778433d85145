package com.spire.pdf.packages;

/**
 * The location property of a style node, kept under its kind; the default is normal.
 */
public class LocationEntry extends ListBase<LocationKind> {
    private LocationEntry() {
    }

    public LocationEntry(LocationKind value) {
        super(ListKind.Location, value);
    }

    public static LocationEntry createDefault() {
        return new LocationEntry(LocationKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<LocationKind>> createEmpty() {
        return new LocationEntry();
    }
}
