package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-decoration-style property of a style sheet's declaration: the style the decoration
 * lines are drawn in, one of the {@link LineStyle} values its converter reads (solid, double,
 * dotted, dashed, wavy); solid by default. The text-decoration shorthand
 * ({@link ContentGroupBuilder}) sets it from its style keywords.
 */
public class WrenValue extends ListBase<LineStyle> {
    private WrenValue() {
    }

    public WrenValue(LineStyle value) {
        super(ListKind.WrenValueKind, value);
    }

    public WrenValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.WrenValueKind, token, tokens);
    }

    public static WrenValue createDefault() {
        return new WrenValue(LineStyle.SOLID);
    }

    @Override
    public SegmentContainer<ItemWrapper<LineStyle>> createEmpty() {
        return new WrenValue();
    }
}
