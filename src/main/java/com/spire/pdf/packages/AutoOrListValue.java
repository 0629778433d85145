/*
 * Holds a CSS-style value that is either the keyword auto or an ordered list of items converted
 * from tokens. The token constructor looks at the first token: type 97 selects auto, and otherwise
 * every token except those of type 34 is converted through the handler registered for ListItem.
 * toCssString reverses this, writing auto or the items' names, through the same handler, joined by
 * commas.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/** 
* Represents auto or list of values.
* 
*/
public class AutoOrListValue extends Content
{
    private boolean auto;
    private List values;

    /**
     * Used only by createAuto; with no source token, it hands the base an empty token.
     */
    private AutoOrListValue()
    {
        super(Token3.empty());
        this.auto = true;
    }

    public AutoOrListValue(IGenericList<Token3> tokenList)
    {
        // The list must hold at least one token, because its first token also becomes the base
        // token.
        super(tokenList.get_Item(0));

        Token3 token = tokenList.get_Item(0);

        if (token.getType() == 97)
        {
            this.auto = true;
        }
        else
        {
            this.values = new List();
            Iterator i = tokenList.iterator();
            while (i.hasNext())
            {
                Token3 item = (Token3) i.next();
                // Tokens of type 34 are skipped, so they never reach the converter or the list.
                if (item.getType() == 34)
                    continue;

                Object mixinValue =
                    ServiceLocator.getHandler(TypeUtil.keyOf(ListItem.class))
                        .convert(item);

                this.values.add(mixinValue);
            }
        }
    }

    public static AutoOrListValue createAuto()
    {
        return new AutoOrListValue();
    }

    public boolean isAuto()
    {
        return auto;
    }

    @Override
    public String toCssString()
    {
        StringBuilder str = new StringBuilder();

        if (this.isAuto())
        {
            StrBuilder.appendIfNotNull(str, "auto");
        }
        else
        {
            for (int i = 0; i < this.values.size(); ++i)
            {
                Object value = this.values.get_Item(i);
                StrBuilder.appendIfNotNull(str, ServiceLocator.getHandler(TypeUtil.keyOf(ListItem.class)).nameOf(value));

                // Commas go only between items: two values give a,b with no trailing comma.
                if (i != this.values.size() - 1)
                    StrBuilder.appendIfNotNull(str, ",");
            }
        }

        return str.toString();
    }
    
    public IGenericList<ListItem> getValues() {
    	return this.values.asReadOnly();
    }
}
