package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The order property of a style node, kept under its kind: the first token it is written with;
 * 0 where a node gives none.
 */
public class OrderEntry extends SegmentContainer<OrderSetting> {
    private OrderEntry() {
    }

    public OrderEntry(OrderSetting content) {
        super(ListKind.Order, content);
    }

    public static OrderEntry createDefault() {
        return new OrderEntry(new OrderSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new OrderEntry();
    }

    @Override
    public OrderSetting buildContent(IGenericList<Token3> tokens) {
        return new OrderSetting(tokens.get_Item(0));
    }
}
