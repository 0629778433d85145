package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The empty-cells property of a style sheet's declaration (between elevation,
 * {@link PathCommandSequence}, and fit, {@link FitValue}): show or hide, through
 * {@link EmptyCellsConverter}; show by default.
 */
public class EmptyCellsValue extends ListBase<EmptyCellsKind> {
    private EmptyCellsValue() {
    }

    public EmptyCellsValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.EmptyCellsValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<EmptyCellsKind>> createEmpty() {
        return new EmptyCellsValue();
    }
}
