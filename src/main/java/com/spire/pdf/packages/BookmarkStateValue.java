package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bookmark-state property of a style sheet's declaration (between bookmark-level and
 * bookmark-target, {@link ObjectSequence3}): kept as the token it is written with (open or closed).
 */
public class BookmarkStateValue extends SegmentContainer<BinaryNode> {
    private BookmarkStateValue() {
    }

    public BookmarkStateValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BookmarkStateValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new BookmarkStateValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
