package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The margin property of a style node, kept under its kind; the default is normal.
 */
public class MarginEntry extends ListBase<SideKind> {
    private MarginEntry() {
    }

    public MarginEntry(SideKind value) {
        super(ListKind.Margin, value);
    }

    public MarginEntry(Token3 type, IGenericList<Token3> value) {
        super(ListKind.Margin, type, value);
    }

    public static MarginEntry createDefault() {
        return new MarginEntry(SideKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<SideKind>> createEmpty() {
        return new MarginEntry();
    }
}
