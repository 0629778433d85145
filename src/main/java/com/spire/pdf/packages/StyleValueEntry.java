package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The style value entry of a style node: the variant it names, kept under the style value kind; none by default. */
public class StyleValueEntry extends ListBase<VariantKind> {
    private StyleValueEntry() {
    }

    public StyleValueEntry(VariantKind value) {
        super(ListKind.StyleValue, value);
    }

    public static StyleValueEntry createDefault() {
        return new StyleValueEntry(VariantKind.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<VariantKind>> createEmpty() {
        return new StyleValueEntry();
    }
}
