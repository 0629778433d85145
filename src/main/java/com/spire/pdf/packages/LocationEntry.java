package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The location property of a style node, kept under its kind; the default is normal.
 */
public class LocationEntry extends ListBase<LocationKind> {
    private LocationEntry() {
    }

    public LocationEntry(LocationKind value) {
        super(ListKind.Location, value);
    }

    public LocationEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.Location, type, value);
    }

    public static LocationEntry createDefault() {
        return new LocationEntry(LocationKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<LocationKind>> createEmpty() {
        return new LocationEntry();
    }
}
