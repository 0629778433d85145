package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The tab-size property of a style sheet's declaration (between string-set, {@link ParameterList},
 * and table-layout): kept as the token it is written with (a number or a length).
 */
public class ItemCollection9 extends SegmentContainer<BinaryNode> {
    private ItemCollection9() {
    }

    public ItemCollection9(BinaryNode content) {
        super(ListKind.ItemCollection9Kind, content);
    }

    public ItemCollection9(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ItemCollection9Kind, token, tokens);
    }

    public static ItemCollection9 createDefault() {
        return new ItemCollection9(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ItemCollection9();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
