package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The min-height property of a style sheet's declaration (between max-width, {@link MaxWidthEntry},
 * and min-width, {@link ContainerBuilderSequence}, after the marquee cases): a length, read as
 * min-width reads its own.
 */
public class MinHeightValue extends SegmentContainer<PathValue> {
    private MinHeightValue() {
    }

    public MinHeightValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MinHeightValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new MinHeightValue();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getContext(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        SizedFont[] length = new SizedFont[1];
        if (!new LengthParser().tryParse(validator.getFirst(), length)) {
            try {
                throw new ChainException(validator.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new PathValue(validator.getFirst(), length[0]);
    }
}
