package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The overflow-x property (visible, hidden, scroll or auto), the first part of the overflow
 * shorthand ({@link SplitOperation}): read from the first token, or from the one token both
 * directions share; visible by default.
 */
public class FirstSplit extends ListBase<Overflow> {
    private FirstSplit() {
    }

    public FirstSplit(Overflow value) {
        super(ListKind.OverflowX, value);
    }

    public FirstSplit(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OverflowX, token, tokens);
    }

    public FirstSplit(Token3 token, Token3[] tokens) {
        super(ListKind.OverflowX, token, tokens);
    }

    public static FirstSplit createDefault() {
        return new FirstSplit(Overflow.Visible);
    }

    @Override
    public SegmentContainer<ItemWrapper<Overflow>> createEmpty() {
        return new FirstSplit();
    }
}
