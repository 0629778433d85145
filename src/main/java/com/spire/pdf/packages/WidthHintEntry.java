package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The width hint property of a style node, kept under its kind: the whole number its first token
 * writes (read as {@link OrderSetting} reads the order); 0 where a node gives none.
 */
public class WidthHintEntry extends SegmentContainer<OrderSetting> {
    private WidthHintEntry() {
    }

    public WidthHintEntry(OrderSetting content) {
        super(ListKind.WidthHint, content);
    }

    public static WidthHintEntry createDefault() {
        return new WidthHintEntry(new OrderSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new WidthHintEntry();
    }

    @Override
    public OrderSetting buildContent(IGenericList<Token3> tokens) {
        return new OrderSetting(tokens.get_Item(0));
    }
}
