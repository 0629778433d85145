/*
 * A container of kind KIND_115 whose content is one PathValue; buildContent validates the
 * flattened tokens and builds the value from the validator's first token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathCollection extends SegmentContainer<PathValue>
{
    private PathCollection() {
    }

    public PathCollection(Token3 seq, IGenericList<Token3> items) {
        super(ListKind.KIND_115, seq, items);
    }

    public PathCollection(Token3 seq, Token3[] items) {
        super(ListKind.KIND_115, seq, items);
    }

    public PathCollection(PathValue value) {
        super(ListKind.KIND_115, value);
    }

    public static PathCollection createDefault() {
        return new PathCollection(PathValue.createDefault());
    }

    /**
     * The private no-argument constructor is reached only here, giving the base an empty instance
     * of this type.
     */
    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new PathCollection();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> flatItems) {
        SequenceValidator validator = new SequenceValidator(getKind(),
                flatItems);
        validator.validate();
        PathValue pv = new PathValue(validator.getFirst());
        // A negative value does not stop the build: the exception is caught at once, its stack
        // trace is printed, and pv is still returned.
        if (pv.getValue().getValue() < 0.0F) {
            try {
                throw new ChainException(validator.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return pv;
    }
}
