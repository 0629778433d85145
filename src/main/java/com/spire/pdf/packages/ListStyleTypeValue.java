package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-type property of a style sheet's declaration (its case follows
 * list-style-position and comes before margin): the marker a list item shows, read through the
 * converter of {@link ListStyleType}.
 */
public class ListStyleTypeValue extends ListBase<ListStyleType> {
    private ListStyleTypeValue() {
    }

    public ListStyleTypeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ListStyleTypeValueKind, token, tokens);
    }

    public ListStyleTypeValue(Token3 token, Token3[] tokens) {
        super(ListKind.ListStyleTypeValueKind, token, tokens);
    }

    public ListStyleTypeValue(ListStyleType value) {
        super(ListKind.ListStyleTypeValueKind, value);
    }

    /** The value where a node gives none: disc. */
    public static ListStyleTypeValue createDefault() {
        return new ListStyleTypeValue(ListStyleType.Disc);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListStyleType>> createEmpty() {
        return new ListStyleTypeValue();
    }
}
