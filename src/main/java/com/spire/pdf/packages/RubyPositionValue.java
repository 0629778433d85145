package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The ruby-position property of a style sheet's declaration (between ruby-overhang and ruby-span,
 * {@link LayerGroup}): kept as the token it is written with.
 */
public class RubyPositionValue extends SegmentContainer<BinaryNode> {
    private RubyPositionValue() {
    }

    public RubyPositionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RubyPositionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new RubyPositionValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
