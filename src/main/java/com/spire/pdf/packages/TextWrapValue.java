package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-wrap property of a style sheet's declaration (between text-underline-position,
 * {@link NodeList2}, and top, {@link TermBuilder}): kept as the token it is written with.
 */
public class TextWrapValue extends SegmentContainer<BinaryNode> {
    private TextWrapValue() {
    }

    public TextWrapValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TextWrapValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new TextWrapValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
