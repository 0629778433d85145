/*
 * Content that holds its own copy of the given ListItem collection and renders it as text by
 * formatting each item with a shared pattern and joining the results.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ListValue extends Content {
    private IGenericList<ListItem> items;
    public ListValue(Token3 token, IGenericList<ListItem> collection) {
        super(token);

        items = new List<>(collection);
    }

    public static ListValue empty()
    {
        return new ListValue(Token3.empty(), ArrayBase2.asList(new ListItem[0]));
    }
    @Override
    public String toText()

    {
        if (items.size() == 0) return "";

        StringBuilder sb = new StringBuilder();

        for (ListItem item : getItems()) {
            StrBuilder.appendFormatTo(sb, EmptyValueFactory.decodeText(""), item);
        }

        // Cuts the last two characters from the joined text; the early return for an empty list
        // keeps the end index from going below zero.
        return sb.substring(0, sb.length() - 2+0);
    }

    public IGenericList<ListItem> getItems() {
        return items;
    }
}
