package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-stretch part of a font shorthand: how condensed or expanded the face is, one of the
 * {@link FontStretch} values, normal by default.
 */
public class ColorBuilder extends ListBase<FontStretch> {

    private ColorBuilder() {
    }

    public ColorBuilder(FontStretch value) {
        super(ListKind.LIST, value);
    }

    public ColorBuilder(Token3 header, IGenericList<Token3> children) {
        super(ListKind.LIST, header, children);
    }

    public ColorBuilder(Token3 header, Token3[] children) {
        super(ListKind.LIST, header, children);
    }

    public static ColorBuilder createDefault() {
        return new ColorBuilder(FontStretch.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FontStretch>> createEmpty() {
        return new ColorBuilder();
    }
}
