package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case stands between font-family, {@link NameListFilter}, and font-size, {@link
 * PatternBuilder}, in the property-name order of the cases, which leaves font-effect,
 * font-emphasize, font-emphasize-position, font-emphasize-style, font-feature-settings,
 * font-kerning and font-language-override.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class RoseValue extends SegmentContainer<BinaryNode> {
    private RoseValue() {
    }

    public RoseValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RoseValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new RoseValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
