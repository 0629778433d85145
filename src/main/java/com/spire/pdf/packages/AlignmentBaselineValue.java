package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The alignment-baseline property of a style sheet's declaration (the cases sort with hyphens
 * ignored: it follows alignment-adjust, {@link PdfSequenceValue}, and comes before align-self,
 * {@link ObjectSequence}): the parent's baseline an inline box is aligned to, through
 * {@link AlignmentBaselineConverter}; auto by default.
 */
public class AlignmentBaselineValue extends ListBase<AlignmentBaseline> {
    private AlignmentBaselineValue() {
    }

    public AlignmentBaselineValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AlignmentBaselineValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<AlignmentBaseline>> createEmpty() {
        return new AlignmentBaselineValue();
    }
}
