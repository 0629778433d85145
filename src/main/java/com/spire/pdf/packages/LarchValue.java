package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line-break property of a style sheet's declaration (between letter-spacing and line-height):
 * the line-breaking rule, through {@link LineBreakConverter}; auto by default.
 */
public class LarchValue extends ListBase<LineBreakKind> {
    private LarchValue() {
    }

    public LarchValue(LineBreakKind value) {
        super(ListKind.LarchValueKind, value);
    }

    public LarchValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LarchValueKind, token, tokens);
    }

    public static LarchValue createDefault() {
        return new LarchValue(LineBreakKind.Auto);
    }

    @Override
    public SegmentContainer<ItemWrapper<LineBreakKind>> createEmpty() {
        return new LarchValue();
    }
}
