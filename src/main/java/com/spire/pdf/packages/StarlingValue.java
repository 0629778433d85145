package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-wrap property of a style sheet's declaration (between text-underline-position,
 * {@link NodeList2}, and top, {@link TermBuilder}): kept as the token it is written with.
 */
public class StarlingValue extends SegmentContainer<BinaryNode> {
    private StarlingValue() {
    }

    public StarlingValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.StarlingValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new StarlingValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
