package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The font-variant entry of a style sheet ('normal' or 'small-caps'), as the font shorthand sets it. */
public class RunBuilder extends ListBase<FontVariant>
{
    private RunBuilder() {
    }

    public RunBuilder(FontVariant value) {
        super(ListKind.LIST, value);
    }

    public RunBuilder(Token3 header, IGenericList<Token3> children) {
        super(ListKind.LIST, header, children);
    }

    public RunBuilder(Token3 header, Token3[] children) {
        super(ListKind.LIST, header, children);
    }

    public static RunBuilder createDefault() {
        return new RunBuilder(FontVariant.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FontVariant>> createEmpty() {
        return new RunBuilder();
    }
}
