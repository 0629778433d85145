package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The stress property of a style sheet's declaration (between speech-rate and string-set,
 * {@link ParameterList}): kept as the token it is written with (a number).
 */
public class ChromeValue extends SegmentContainer<BinaryNode> {
    private ChromeValue() {
    }

    public ChromeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ChromeValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ChromeValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
