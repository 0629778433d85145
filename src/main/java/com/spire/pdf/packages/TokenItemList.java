package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenItemList
{
    private Token3 head;
    private IGenericList<Token3> items;
    
    public TokenItemList(Token3 head, IGenericList<Token3> items)
    {
        this.head = head;
        this.items = items;
    }
    
    public boolean hasAtMostTwo()
    {
        return items.size() <= 2;
    }
    
    public boolean isSecondTagged()
    {
        return hasAtMostTwo() && items.size() > 1
                && items.get_Item(1).getKind() == 76;
    }
    
    // Reports an empty item list without propagating the exception.
    public void throwIfEmpty()
    {
        if (items.size() == 0)
        {
            try
            {
                throw new ColorTokenException(head);
            }
            catch (ColorTokenException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    public Token3 getFirst()
    {
        return items.get_Item(0);
    }
    
    public boolean isFirstTagged()
    {
        return hasAtMostTwo() && getFirst().getKind() == 199;
    }
}
