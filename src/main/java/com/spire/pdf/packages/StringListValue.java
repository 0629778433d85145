package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Wrapper for a list of strings.
 */
public class StringListValue extends Content 
{
    private IGenericList<String> strings;
    
    private IGenericList<Token3> shapes;

    /**
     * Initializes a new StringListValue from a list of Token3 objects
     * or of strings.
     * @param elems List of Token3 objects or strings
     */
    public StringListValue(IGenericList<Object> elems)
    {
        super(Token3.getDefault());
        	
        if (elems.get_Item(0) instanceof Token3)
        {
            strings = new List<String>();
            shapes = new List<Token3>();
            	
            for (int i = 0; i < elems.size(); i++)
            {
                Token3 elem = (Token3)elems.get_Item(i);
                shapes.addItem(elem);
                strings.addItem(elem.getText());
            }
            quoteStrings(strings);
        }
        else if (elems.get_Item(0) instanceof String) {
        	quoteStrings((IGenericList<String>) (Object) elems);
        }
    }
    
    
    /**
     * Strips quote characters from each string and stores the list.
     * @param list
     */
    private void quoteStrings(IGenericList<String> list)
    {
        for (int i = 0; i < list.size(); i++) {
        	String st = list.get_Item(i);
            char[] ch = new char[]{'\'','\"'};
            list.set_Item(i, StringUtils2.trimChars(st, ch));
        }
        strings = list;
    }
    
    /**
     * Creates an instance from an empty token list.
     * @return
     */
    public static StringListValue createEmpty()
    {
        return new StringListValue(ArrayBase2.asList(new Token3[0]));
    }

    public IGenericList<String> getStrings()
    {
		return strings;
	}

    /**
     * Returns the string value of this object.
     */
    @Override
    public String serialize()
    {
        String str = "";
            
        if (getStrings().size() == 0) {
            str = "";
        }
        else
        {
            StringBuilder sb = new StringBuilder();
                
            if (shapes != null) {
                for(Token3 s : shapes) {
                	StrBuilder.appendFormatTo(sb, Messages2.decode(""), s.getSource());
                }
            }
            else
            {
                for (String s : strings) {
                    StrBuilder.appendFormatTo(sb, NamedRangeBase.decodeXorString(""), s);
                }
            }
            str = sb.substring(0, sb.length() - 2 + 0);
        }
        return str;
    }
}
