package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ParameterList} and {@link SubtypeBlockBuilder}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class ItemCollection9 extends SegmentContainer<BinaryNode> {
    private ItemCollection9() {
    }

    public ItemCollection9(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ItemCollection9Kind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ItemCollection9();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
