package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bookmark-label property of a style sheet's declaration (the first bookmark case, after
 * bleed, {@link PdfPatternBrush}): kept as the token it is written with.
 */
public class MapleValue extends SegmentContainer<BinaryNode> {
    private MapleValue() {
    }

    public MapleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MapleValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new MapleValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
