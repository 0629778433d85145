package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The widows property of a style sheet's declaration (between white-space, {@link GannetValue}, and
 * width, {@link WidthValue}): kept as the token it is written with (a whole number).
 */
public class KiteValue extends SegmentContainer<BinaryNode> {
    private KiteValue() {
    }

    public KiteValue(BinaryNode content) {
        super(ListKind.KiteValueKind, content);
    }

    public KiteValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KiteValueKind, token, tokens);
    }

    public static KiteValue createDefault() {
        return new KiteValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new KiteValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
