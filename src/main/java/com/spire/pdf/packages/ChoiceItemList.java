/*
 * Groups a directive's option tokens into choices: each comma ends a choice, the first token of a
 * group is its label and the second is its name.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The choices of a directive's option list, read from its tokens: each item ends at a comma.
 */
public class ChoiceItemList extends Content {
    private final List<ChoiceItem> items = new List<ChoiceItem>();

    /**
     * Example: tokens a b c , , d give (a, b) and (d, none); a third token in an item is ignored,
     * an empty item between two commas adds nothing, and the last item needs no closing comma.
     */
    public ChoiceItemList(IGenericList<Token3> tokens) {
        super(tokens.size() == 0 ? Token3.getDefault() : tokens.get_Item(0));
        Token3 first = null;
        Token3 second = null;
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            if (",".equals(token.getText())) {
                if (first != null) {
                    this.items.addItem(new ChoiceItem(first, second));
                }
                first = null;
                second = null;
            } else if (first == null) {
                first = token;
            } else if (second == null) {
                second = token;
            }
        }
        if (first != null) {
            this.items.addItem(new ChoiceItem(first, second));
        }
    }

    public List<ChoiceItem> getItems() {
        return this.items;
    }
}
