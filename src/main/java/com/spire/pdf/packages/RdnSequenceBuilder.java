/*
 * A SegmentContainer of BinaryNode values using ListKind.DEFAULT, built either from a node or from
 * a token and a token list. createEmpty supplies a fresh instance through the private constructor.
 * buildContent runs a SequenceValidator over this container's tokens and the given ones, then
 * wraps the validator's first result in a new BinaryNode.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class RdnSequenceBuilder extends SegmentContainer<BinaryNode> {
    /**
     * Starts from the node returned by BinaryNode.emptyNode().
     */
    public static RdnSequenceBuilder createDefault() {
        return new RdnSequenceBuilder(BinaryNode.emptyNode());
    }

    private RdnSequenceBuilder() {
    }

    public RdnSequenceBuilder(BinaryNode node) {
        super(ListKind.DEFAULT, node);
    }

    public RdnSequenceBuilder(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.DEFAULT, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new RdnSequenceBuilder();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getTokens(), tokens);
        return new BinaryNode(validator.getFirst());
    }
}
