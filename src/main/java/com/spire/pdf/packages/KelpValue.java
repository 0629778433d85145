package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background-size property of a style sheet's declaration (the last background part, after
 * background-repeat, {@link RepeatSpec}, and before baseline-shift): kept as the token it is written
 * with (auto, cover, contain or a length).
 */
public class KelpValue extends SegmentContainer<BinaryNode> {
    private KelpValue() {
    }

    public KelpValue(BinaryNode content) {
        super(ListKind.KelpValueKind, content);
    }

    public KelpValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KelpValueKind, token, tokens);
    }

    public static KelpValue createDefault() {
        return new KelpValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new KelpValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
