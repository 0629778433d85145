package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The box-shadow property of a style sheet's declaration (between box-decoration-break and
 * box-sizing): kept as the first token it is written with (none, or where the shadow list starts).
 */
public class OptionsList extends SegmentContainer<BinaryNode> {
    private OptionsList() {
    }

    public OptionsList(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OptionsListKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new OptionsList();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
