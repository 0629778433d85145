package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-position property of a style sheet's declaration (its case follows
 * list-style-image): whether a list item's marker stands inside or outside its box, read through
 * the converter of {@link ListStylePositionKind}.
 */
public class ListStylePositionValue extends ListBase<ListStylePositionKind> {
    private ListStylePositionValue() {
    }

    public ListStylePositionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ListStylePositionValueKind, token, tokens);
    }

    public ListStylePositionValue(Token3 token, Token3[] tokens) {
        super(ListKind.ListStylePositionValueKind, token, tokens);
    }

    public ListStylePositionValue(ListStylePositionKind value) {
        super(ListKind.ListStylePositionValueKind, value);
    }

    /** The value where a node gives none: outside. */
    public static ListStylePositionValue createDefault() {
        return new ListStylePositionValue(ListStylePositionKind.Outside);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListStylePositionKind>> createEmpty() {
        return new ListStylePositionValue();
    }
}
