package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The tokens a style value is read from, after the token that heads them: a value's reader asks
 * whether they are few and marked, and the style factory makes a value of them for its
 * token-list property, whose content is the texts of its tokens.
 */
public class TokenItemList extends KeyedValue
{
    private Token3 head;
    private IGenericList<Token3> items;
    
    public TokenItemList(Token3 head, IGenericList<Token3> items)
    {
        this.head = head;
        this.items = items;
        setListKind(ListKind.TokenItemListKind);
        attach(head);
    }

    @Override
    public KeyedValue copy()
    {
        return new TokenItemList(head, items);
    }

    @Override
    public KeyedValue copyFrom(KeyedValue source)
    {
        TokenItemList other = (TokenItemList) source;
        return new TokenItemList(other.head, other.items);
    }

    /** The texts of the tokens, or null where there are none. */
    @Override
    public Content getContent()
    {
        return items.size() == 0 ? null : new StringListValue((IGenericList<Object>) (Object) items);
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
