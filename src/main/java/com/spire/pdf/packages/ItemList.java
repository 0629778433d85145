package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemList extends ListBase<ItemValue> {
    private ItemList()
    { }

    public ItemList(ItemValue item)
    {
        super(ListKind.ITEMS, item);
    }

    public ItemList(Token3 startFrom, IGenericList<Token3> leftovers)
    {
        super(ListKind.ITEMS, startFrom, leftovers);
    }

    public static ItemList createDefault() {
        return new ItemList(ItemValue.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ItemValue>> createEmpty()
    {
        return new ItemList();
    }

}
