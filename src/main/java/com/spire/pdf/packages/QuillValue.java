package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-type property of a style sheet's declaration (its case follows
 * list-style-position and comes before margin): the marker a list item shows, read through the
 * converter of {@link ListStyleType}.
 */
public class QuillValue extends ListBase<ListStyleType> {
    private QuillValue() {
    }

    public QuillValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.QuillValueKind, token, tokens);
    }

    public QuillValue(Token3 token, Token3[] tokens) {
        super(ListKind.QuillValueKind, token, tokens);
    }

    public QuillValue(ListStyleType value) {
        super(ListKind.QuillValueKind, value);
    }

    /** The value where a node gives none: disc. */
    public static QuillValue createDefault() {
        return new QuillValue(ListStyleType.Disc);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListStyleType>> createEmpty() {
        return new QuillValue();
    }
}
