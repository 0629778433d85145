package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The position property of a style sheet's declaration (between play-during,
 * {@link PairOperandBuilder}, and quotes, {@link PairListType}): static, relative, absolute or fixed,
 * through {@link ValueConstantsConverter}; static by default. The offsets and z-index apply to the
 * boxes whose position is not static (NameParser's defaults).
 */
public class PositionValue extends ListBase<ValueConstants> {
    private PositionValue() {
    }

    public PositionValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PositionValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<ValueConstants>> createEmpty() {
        return new PositionValue();
    }
}
