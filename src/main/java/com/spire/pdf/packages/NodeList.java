package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of a style entry that takes a list of values (ListKind.MANY, read by
 * NodeListBuilder): the tokens it was written as, in order; the default list has none.
 */
public class NodeList extends Content {
    private final List<Token3> items = new ArrayList<Token3>();

    public NodeList(IGenericList<Token3> tokens) {
        super(tokens != null && tokens.size() > 0 ? tokens.get_Item(0) : Token3.empty());
        if (tokens != null) {
            for (int i = 0; i < tokens.size(); i++) {
                this.items.add(tokens.get_Item(i));
            }
        }
    }

    /** The empty list. */
    public static NodeList createDefault() {
        return new NodeList(null);
    }

    /** The values of the list, as written, separated by spaces. */
    @Override
    public String describe() {
        StringBuilder text = new StringBuilder();
        for (Token3 item : this.items) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(item.getText());
        }
        return text.toString();
    }
}
