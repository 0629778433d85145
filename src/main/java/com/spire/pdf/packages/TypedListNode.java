/*
 * An element-kind list of ListItem values, built from one item, from a token with a token list, or
 * as a default instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedListNode extends ListBase<ListItem>
{

    private TypedListNode()
    {
    }

    public TypedListNode(ListItem listItem)
    {
        super(ListKind.ELEMENT, listItem);
    }

    public TypedListNode(Token3 token, IGenericList<Token3> iGenericList)
    {
        super(ListKind.ELEMENT, token, iGenericList);
    }

    public static TypedListNode create()
    {
        return new TypedListNode(ListItem.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<ListItem>> createEmpty()
    {
        // The private no-argument constructor passes no kind or item to ListBase, unlike the
        // public constructors, which pass ELEMENT.
        return new TypedListNode();
    }
}
