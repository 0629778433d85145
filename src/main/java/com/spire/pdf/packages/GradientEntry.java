package com.spire.pdf.packages;


/**
 * The gradient property of a style node, kept under its kind; the default is the first kind.
 */
public class GradientEntry extends ListBase<GradientKind> {
    private GradientEntry() {
    }

    public GradientEntry(GradientKind value) {
        super(ListKind.Gradient, value);
    }

    public static GradientEntry createDefault() {
        return new GradientEntry(GradientKind.PAINT);
    }

    @Override
    public SegmentContainer<ItemWrapper<GradientKind>> createEmpty() {
        return new GradientEntry();
    }
}
