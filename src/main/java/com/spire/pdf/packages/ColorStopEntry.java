package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The colour stop property of a style node, kept under its kind; the default is normal.
 */
public class ColorStopEntry extends ListBase<ColorStopKind> {
    private ColorStopEntry() {
    }

    public ColorStopEntry(ColorStopKind value) {
        super(ListKind.ColorStop, value);
    }

    public static ColorStopEntry createDefault() {
        return new ColorStopEntry(ColorStopKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<ColorStopKind>> createEmpty() {
        return new ColorStopEntry();
    }
}
