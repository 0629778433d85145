package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The transition-delay property of a style sheet's declaration (after the transition shorthand,
 * {@link WarblerValue}): kept, as animation-delay ({@link ElementSequence3}) is, as the token it is
 * written with.
 */
public class EntrySequenceValue extends SegmentContainer<BinaryNode> {
    private EntrySequenceValue() {
    }

    public EntrySequenceValue(BinaryNode content) {
        super(ListKind.EntrySequenceKind, content);
    }

    public EntrySequenceValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.EntrySequenceKind, token, tokens);
    }

    public static EntrySequenceValue createDefault() {
        return new EntrySequenceValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new EntrySequenceValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
