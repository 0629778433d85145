package com.spire.pdf.packages;

/**
 * The radius property of a style node, kept under its kind; the default is normal.
 */
public class RadiusEntry extends ListBase<RadiusKind> {
    private RadiusEntry() {
    }

    public RadiusEntry(RadiusKind value) {
        super(ListKind.Radius, value);
    }

    public static RadiusEntry createDefault() {
        return new RadiusEntry(RadiusKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<RadiusKind>> createEmpty() {
        return new RadiusEntry();
    }
}
