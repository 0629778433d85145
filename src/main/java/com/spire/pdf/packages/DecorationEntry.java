package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The decoration property of a style node, kept under its kind; the default is none.
 */
public class DecorationEntry extends ListBase<DecorationKind> {
    private DecorationEntry() {
    }

    public DecorationEntry(DecorationKind value) {
        super(ListKind.Decoration, value);
    }

    public static DecorationEntry empty() {
        return new DecorationEntry(DecorationKind.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<DecorationKind>> createEmpty() {
        return new DecorationEntry();
    }
}
