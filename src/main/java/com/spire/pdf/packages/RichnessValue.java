package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The richness property of a style sheet's declaration (between rest-before, {@link ElementList5},
 * and right, {@link ExpressionFunction}): kept as the token it is written with (a number).
 */
public class RichnessValue extends SegmentContainer<BinaryNode> {
    private RichnessValue() {
    }

    public RichnessValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RichnessValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new RichnessValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
