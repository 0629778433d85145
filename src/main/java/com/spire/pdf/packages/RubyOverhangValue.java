package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The ruby-overhang property of a style sheet's declaration (between ruby-align,
 * {@link SequenceNode3}, and ruby-position): kept as the token it is written with.
 */
public class RubyOverhangValue extends SegmentContainer<BinaryNode> {
    private RubyOverhangValue() {
    }

    public RubyOverhangValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RubyOverhangValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new RubyOverhangValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
