package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The dominant-baseline property of a style sheet's declaration (between display and the
 * drop-initial cases): the baseline, through {@link DominantBaselineConverter}; auto by default.
 */
public class DominantBaselineValue extends ListBase<DominantBaseline> {
    private DominantBaselineValue() {
    }

    public DominantBaselineValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.DominantBaselineValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<DominantBaseline>> createEmpty() {
        return new DominantBaselineValue();
    }
}
