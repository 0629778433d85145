package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-decoration-style property of a style sheet's declaration: the style the decoration
 * lines are drawn in, one of the {@link LineStyle} values its converter reads (solid, double,
 * dotted, dashed, wavy); solid by default. The text-decoration shorthand
 * ({@link ContentGroupBuilder}) sets it from its style keywords.
 */
public class TextDecorationStyleValue extends ListBase<LineStyle> {
    private TextDecorationStyleValue() {
    }

    public TextDecorationStyleValue(LineStyle value) {
        super(ListKind.TextDecorationStyleValueKind, value);
    }

    public TextDecorationStyleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.TextDecorationStyleValueKind, token, tokens);
    }

    public static TextDecorationStyleValue createDefault() {
        return new TextDecorationStyleValue(LineStyle.SOLID);
    }

    @Override
    public SegmentContainer<ItemWrapper<LineStyle>> createEmpty() {
        return new TextDecorationStyleValue();
    }
}
