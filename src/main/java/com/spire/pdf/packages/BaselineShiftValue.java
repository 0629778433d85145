package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The baseline-shift property of a style sheet's declaration (its case follows the background
 * longhands and comes before the bookmark properties): how far the baseline is moved, as the
 * keyword baseline, sub or super or as a length, a {@link CssValue}; the initial value by
 * default.
 */
public class BaselineShiftValue extends SegmentContainer<CssValue> {
    private BaselineShiftValue() {
    }

    public BaselineShiftValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BaselineShiftValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<CssValue> createEmpty() {
        return new BaselineShiftValue();
    }

    @Override
    public CssValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        return new CssValue(validator.getFirst());
    }
}
