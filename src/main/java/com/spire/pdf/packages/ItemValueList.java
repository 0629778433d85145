/*
 * A ListBase of ItemValue tagged ITEM_VALUE_LIST. The private no-argument constructor serves only
 * createEmpty, and createDefault starts a list headed by ItemValue.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemValueList extends ListBase<ItemValue> {

    private ItemValueList()
    {
        super();
    }

    public ItemValueList(ItemValue Head)
    {
        super(ListKind.ITEM_VALUE_LIST, Head);
    }

    public ItemValueList(Token3 Head, IGenericList<Token3> Tail)
    {
        super(ListKind.ITEM_VALUE_LIST, Head, Tail);
    }

    public static ItemValueList createDefault() {
        return new ItemValueList(ItemValue.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ItemValue>> createEmpty() {
        return new ItemValueList();
    }
}
