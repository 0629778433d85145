/*
 * Holds ListItem entries in a list of the DEFAULT kind. The list is built either from a single
 * item or from a parent token with its source tokens, given as a generic list or as an array. The
 * array form is first copied into a list with matching capacity. createDefault starts the
 * collection from ListItem.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ElementCollection3 extends ListBase<ListItem>
{
    private ElementCollection3()
    {
    }

    public ElementCollection3(ListItem entity)
    {
        super(ListKind.DEFAULT,entity);
    }

    public ElementCollection3(Token3 parent, IGenericList<Token3> source)
    {
        super(ListKind.DEFAULT,parent,source);
    }

    public ElementCollection3(Token3 parent, Token3[] source)
    {
        super(ListKind.DEFAULT,parent,toList(source));
    }

    /**
     * Adds the tokens in array order, so the list keeps the array's ordering; a null array throws
     * on the length read.
     */
    private static IGenericList<Token3> toList(Token3[] tokens)
    {
        List<Token3> list = new List<Token3>(tokens.length);
        for (Token3 token : tokens)
        {
            list.addItem(token);
        }
        return list;
    }

    public static ElementCollection3 createDefault()
    {
        return new ElementCollection3(ListItem.DEFAULT);
    }

    /**
     * Returns a new instance through the private no-argument constructor, leaving the base state
     * as that constructor sets it.
     */
    @Override
    public SegmentContainer<com.spire.pdf.packages.ItemWrapper<ListItem>> createEmpty()
    {
        return new ElementCollection3();
    }
}
