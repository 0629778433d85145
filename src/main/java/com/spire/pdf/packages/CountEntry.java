package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The count property of a style node, kept under its kind: the whole number its first token
 * writes; 0 where a node gives none.
 */
public class CountEntry extends SegmentContainer<OrderSetting> {
    private CountEntry() {
    }

    public CountEntry(OrderSetting content) {
        super(ListKind.Count, content);
    }

    public static CountEntry createDefault() {
        return new CountEntry(new OrderSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new CountEntry();
    }

    @Override
    public OrderSetting buildContent(IGenericList<Token3> tokens) {
        return new OrderSetting(tokens.get_Item(0));
    }
}
