/*
 * A SegmentContainer of ShapeSegment values fixed to ListKind.SHAPE, built from one segment or
 * from a header token with child tokens. buildContent checks the child tokens with a
 * SequenceValidator for this container's kind and wraps the validator's first result in a new
 * ShapeSegment.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequenceBuilder extends SegmentContainer<ShapeSegment>{
    private ShapeSequenceBuilder() {
    }

    public ShapeSequenceBuilder(ShapeSegment item) {
        super(ListKind.SHAPE, item);
    }

    public ShapeSequenceBuilder(Token3 header, IGenericList<Token3> children) {
        super(ListKind.SHAPE, header, children);
    }

    public static ShapeSequenceBuilder createDefault() {
        return new ShapeSequenceBuilder(ShapeSegment.defaultValue());
    }

    @Override
    public SegmentContainer<ShapeSegment> createEmpty() {
        return new ShapeSequenceBuilder();
    }

    @Override
    public ShapeSegment buildContent(IGenericList<Token3> children) {
        SequenceValidator sequenceValidator = new SequenceValidator(getKind(), children);
        sequenceValidator.validate();
        return new ShapeSegment(sequenceValidator.getFirst());
    }
}
