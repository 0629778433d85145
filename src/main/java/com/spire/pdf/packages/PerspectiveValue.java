package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The perspective property of a style sheet's declaration (its case comes before
 * perspective-origin, {@link ListOperandBuilder}): the distance from the viewer to the plane the
 * element lies in, a length or none; none by default.
 */
public class PerspectiveValue extends SegmentContainer<TextInfoBuilder.Value> {
    private PerspectiveValue() {
    }

    public PerspectiveValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PerspectiveValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new PerspectiveValue();
    }

    @Override
    public TextInfoBuilder.Value buildContent(IGenericList<Token3> tokens) {
        Token3 token = tokens.get_Item(0);
        return new TextInfoBuilder.Value(token, new CssLength(token));
    }
}
