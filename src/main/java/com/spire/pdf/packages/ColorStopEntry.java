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

    public ColorStopEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.ColorStop, type, value);
    }

    public static ColorStopEntry createDefault() {
        return new ColorStopEntry(ColorStopKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<ColorStopKind>> createEmpty() {
        return new ColorStopEntry();
    }
}
