package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the second of the three before text-underline-position, {@link NodeList2}, in the
 * property-name order of the cases, which leaves text-overflow, text-rendering, text-shadow,
 * text-size-adjust and text-space-collapse.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class RavenValue extends SegmentContainer<BinaryNode> {
    private RavenValue() {
    }

    public RavenValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.RavenValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new RavenValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
