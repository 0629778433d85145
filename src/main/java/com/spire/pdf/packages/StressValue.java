package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The stress property of a style sheet's declaration (between speech-rate and string-set,
 * {@link ParameterList}): kept as the token it is written with (a number).
 */
public class StressValue extends SegmentContainer<BinaryNode> {
    private StressValue() {
    }

    public StressValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.StressValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new StressValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
