package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the second of the two between text-align-last, {@link PdfCollection2}, and the
 * text-decoration shorthand, {@link ContentGroupBuilder}, in the property-name order of the
 * cases, which leaves text-autospace, text-blink, text-combine and text-combine-horizontal.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class FinchValue extends SegmentContainer<BinaryNode> {
    private FinchValue() {
    }

    public FinchValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FinchValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FinchValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
