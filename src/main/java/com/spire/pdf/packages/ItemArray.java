/*
 * Single-kind list of ItemType values built on ListBase, made either around a default element or
 * from a root token and its element tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemArray
        extends ListBase<ItemType>
{
    private ItemArray()
    {
    }
    public ItemArray(ItemType defaultElement)
    {
        super(ListKind.SINGLE, defaultElement);
    }
    public ItemArray(Token3 root, IGenericList<Token3> elements)
    {
        super(ListKind.SINGLE, root, elements);
    }

    public static ItemArray createDefault()
    {
        return new ItemArray(ItemType.DEFAULT);
    }
    /**
     * Returns a fresh instance made through the private no-argument constructor, which calls only
     * the implicit ListBase constructor.
     */
    @Override
    public SegmentContainer<ItemWrapper<ItemType>> createEmpty()
    {
        return new ItemArray();
    }
}
