package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The flex-shrink property of a style sheet's declaration (its case stands between flex-grow and
 * flex-wrap): the factor by which a flex item shrinks, a number that is not negative, read as
 * {@link PathCollection} reads flex-grow.
 */
public class PoppyValue extends SegmentContainer<PathValue> {
    private PoppyValue() {
    }

    public PoppyValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PoppyValueKind, token, tokens);
    }

    public PoppyValue(Token3 token, Token3[] tokens) {
        super(ListKind.PoppyValueKind, token, tokens);
    }

    public PoppyValue(PathValue value) {
        super(ListKind.PoppyValueKind, value);
    }

    /** The factor where a node gives none: 1, as CSS gives it. */
    public static PoppyValue createDefault() {
        return new PoppyValue(new PathValue(Token3.empty(), new SizedFont(1.0f, ColorSpaces.DEFAULT)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new PoppyValue();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getKind(), tokens);
        validator.validate();
        PathValue value = new PathValue(validator.getFirst());
        if (value.getValue().getValue() < 0.0F) {
            try {
                throw new ChainException(validator.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
