package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The position entry of a style node (the CSS position property), kept under the position kind;
 * static by default, as CSS gives it.
 */
public class PositionEntry extends ListBase<ValueConstants> {
    private PositionEntry() {
    }

    public PositionEntry(ValueConstants value) {
        super(ListKind.Position, value);
    }

    public PositionEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Position, token, tokens);
    }

    public static PositionEntry createDefault() {
        return new PositionEntry(ValueConstants.ⱴ);
    }

    @Override
    public SegmentContainer<ItemWrapper<ValueConstants>> createEmpty() {
        return new PositionEntry();
    }
}
