/*
 * A SegmentContainer of kind SEQUENCE whose content is a TransformOperator, built either from an
 * operator or from a token and a token list. buildContent validates a token list and wraps its
 * first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceNode extends SegmentContainer<TransformOperator> {
    private SequenceNode() {}

    public SequenceNode(TransformOperator tms) {
        super(ListKind.SEQUENCE, tms);
    }

    public SequenceNode(Token3 token, IGenericList<Token3> list) {
        super(ListKind.SEQUENCE, token, list);
    }

    public static SequenceNode createDefault() {
        return new SequenceNode(TransformOperator.createDefault());
    }

    /**
     * Returns a blank instance through the private constructor, passing no kind or content to the
     * superclass.
     */
    @Override
    public SegmentContainer<TransformOperator> createEmpty() {
        return new SequenceNode();
    }

    /**
     * validate runs before getFirst is read, and the result is wrapped in a new TransformOperator.
     */
    @Override
    public TransformOperator buildContent(IGenericList<Token3> ss) {
        final SequenceValidator pb = new SequenceValidator(getInput(), ss);
        pb.validate();
        return new TransformOperator(pb.getFirst());
    }
}
