package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bookmark-level property of a style sheet's declaration (between bookmark-label and
 * bookmark-state): kept as the token it is written with (none or a whole number).
 */
public class BookmarkLevelValue extends SegmentContainer<BinaryNode> {
    private BookmarkLevelValue() {
    }

    public BookmarkLevelValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BookmarkLevelValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new BookmarkLevelValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
