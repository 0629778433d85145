package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link VolumeEntry} and {@link WidthValue}, most likely widows (it comes between white-space and width). Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class KiteValue extends SegmentContainer<BinaryNode> {
    private KiteValue() {
    }

    public KiteValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.KiteValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new KiteValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
