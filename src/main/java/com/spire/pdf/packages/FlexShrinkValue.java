package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The flex-shrink property of a style sheet's declaration (its case stands between flex-grow and
 * flex-wrap): the factor by which a flex item shrinks, a number that is not negative, read as
 * {@link PathCollection} reads flex-grow.
 */
public class FlexShrinkValue extends PathCollection {
    public FlexShrinkValue(Token3 token, IGenericList<Token3> tokens) {
        super(token, tokens);
        setListKind(ListKind.FlexShrinkValueKind);
    }

    public FlexShrinkValue(Token3 token, Token3[] tokens) {
        super(token, tokens);
        setListKind(ListKind.FlexShrinkValueKind);
    }

    public FlexShrinkValue(PathValue value) {
        super(value);
        setListKind(ListKind.FlexShrinkValueKind);
    }

    /** The factor where a node gives none: 1, as CSS gives it. */
    public static FlexShrinkValue createDefault() {
        return new FlexShrinkValue(new PathValue(Token3.empty(), new SizedFont(1.0f, ColorSpaces.DEFAULT)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new FlexShrinkValue((PathValue) null);
    }
}
