package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The display property of a style sheet's declaration (after direction, {@link DirectionEntry}):
 * the box kind, through {@link CssDisplayConverter}; inline by default.
 */
public class DisplayValue extends ListBase<DisplayType> {
    private DisplayValue() {
    }

    public DisplayValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.DisplayValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<DisplayType>> createEmpty() {
        return new DisplayValue();
    }
}
