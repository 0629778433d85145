/*
 * ListBase of ItemMode values tagged ListKind.ITEM_LIST; createEmpty returns a blank instance
 * through the private no-argument constructor, which outside code cannot call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemList4 extends ListBase<ItemMode> {
    private ItemList4() {
    }

    public ItemList4(ItemMode initialItem) {
        super(ListKind.ITEM_LIST, initialItem);
    }

    public ItemList4(Token3 sourceNode, IGenericList<Token3> items) {
        super(ListKind.ITEM_LIST, sourceNode, items);
    }

    /**
     * Creates a list holding the normal mode.
     */
    public static ItemList4 createDefault() {
        return new ItemList4(ItemMode.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<ItemMode>> createEmpty() {
        return new ItemList4();
    }
}
