package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The overflow-y property (visible, hidden, scroll or auto), the second part of the overflow
 * shorthand ({@link SplitOperation}): read from the second token, or from the one token both
 * directions share; visible by default.
 */
public class SecondSplit extends ListBase<Overflow> {
    private SecondSplit() {
    }

    public SecondSplit(Overflow value) {
        super(ListKind.OverflowY, value);
    }

    public SecondSplit(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OverflowY, token, tokens);
    }

    public SecondSplit(Token3 token, Token3[] tokens) {
        super(ListKind.OverflowY, token, tokens);
    }

    public static SecondSplit createDefault() {
        return new SecondSplit(Overflow.Visible);
    }

    @Override
    public SegmentContainer<ItemWrapper<Overflow>> createEmpty() {
        return new SecondSplit();
    }
}
