package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The display property of a style sheet's declaration (after direction, {@link DirectionEntry}):
 * the box kind, through {@link CssDisplayConverter}; inline by default.
 */
public class KaleValue extends ListBase<DisplayType> {
    private KaleValue() {
    }

    public KaleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KaleValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<DisplayType>> createEmpty() {
        return new KaleValue();
    }
}
