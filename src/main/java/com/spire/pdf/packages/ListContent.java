package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * The value of the CSS {@code content} property: the tokens of what is generated (strings,
 * counters, quotes, attribute values), in order; with no tokens it is {@code normal}.
 */
public class ListContent extends Content implements FieldValue {
    private final List<Token3> items = new List<Token3>();

    private ListContent() {
        super(Token3.empty());
    }

    public ListContent(IGenericList<Token3> tokens) {
        super(tokens.size() > 0 ? tokens.get_Item(0) : Token3.empty());
        Iterator<Token3> i = tokens.iterator();
        while (i.hasNext()) {
            this.items.add(i.next());
        }
    }

    /** The initial value, normal. */
    public static ListContent createDefault() {
        return new ListContent();
    }
}
