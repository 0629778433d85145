/*
 * Named list value built from a token. The token's text becomes the name, the given collection is
 * stored in the element list, and the numeric value depends on the token kind: 100, 0, or a parsed
 * length. toString joins the name and the elements with separators.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Collection;

public class ValueEntry implements NamedListValue
{
    private float value;
    private String name;
    private List elements;

    public ValueEntry(Token3 token, Collection<KeyedValue> collection)
    {
        name = token.getText();
        elements = new List();
        elements.add(collection);
        
        // Any kind other than 358, 357 or 67 leaves value at its default of 0.
        switch (token.getKind()) {
			case 358:
				value = 100;
				break;
			case 357:
				value = 0;
				break;
			case 67:
			{
				value = new LengthParser(false).parse(token).getFloatValue();
				// Out-of-range values are reported but kept.
				if (value < 0 || value > 100) {
					try {
						// Thrown and caught at once only to print its stack trace, after which
						// construction carries on.
						throw new ColorTokenException(token);
					} catch (ColorTokenException e) {
						e.printStackTrace();
					}
				}
			}
				break;
        }
    }

    @Override
    public IGenericList readOnlyItems() {
        return elements.asReadOnly();
    }

    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public String toString() {
        StringBuilder paramQuery = new StringBuilder();
        int size = 0;
        StringBuilderHelper.appendFormatTo(paramQuery, ServiceLocator.decode(""), name);
        // A separator goes between items but not after the last, so three items get two
        // separators.
        while (size < elements.size()) {
            StringBuilderHelper.appendObjectTo(paramQuery, elements.get_Item(size));
            if (size != elements.size() - 1) {
                StringBuilderHelper.appendIfNotNull(paramQuery, TextResources.decode(""));
            }
            size++;
        }
        // The closing piece is appended even when the list is empty.
        StringBuilderHelper.appendIfNotNull(paramQuery, ServiceLocator.decode(""));
        return paramQuery.toString();
    }
    
    @Override
    public float getValue()
    {
        return value;
    }

}
