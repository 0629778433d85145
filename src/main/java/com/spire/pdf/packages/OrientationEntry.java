package com.spire.pdf.packages;

/**
 * The orientation property of a style node, kept under its kind; the default is normal.
 */
public class OrientationEntry extends ListBase<OrientationKind> {
    private OrientationEntry() {
    }

    public OrientationEntry(OrientationKind value) {
        super(ListKind.Orientation, value);
    }

    public static OrientationEntry createDefault() {
        return new OrientationEntry(OrientationKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<OrientationKind>> createEmpty() {
        return new OrientationEntry();
    }
}
