package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The clip property of a style sheet's declaration (between clear, {@link AttributeSet}, and color,
 * {@link SolidColorList}; NameParser lets it apply to absolute and fixed boxes): kept as the token
 * it is written with (auto or a rect() shape).
 */
public class ClipValue extends SegmentContainer<BinaryNode> {
    private ClipValue() {
    }

    public ClipValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ClipValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ClipValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
