package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The page property of a style sheet's declaration (the first p case after the padding ones, before
 * page-break-after): kept as the token it is written with (auto or a page name).
 */
public class PageValue extends SegmentContainer<BinaryNode> {
    private PageValue() {
    }

    public PageValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PageValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new PageValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
