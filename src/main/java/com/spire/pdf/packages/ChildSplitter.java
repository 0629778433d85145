package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Splits the tokens of a shorthand whose values stand between slashes (as the grid-area
 * shorthand gives its row and column lines) into the tokens of each value.
 */
public final class ChildSplitter {

    private ChildSplitter() {
    }

    /** The values of the tokens, in order; a slash ends a value and stands in none. */
    public static IGenericList<IGenericList<Token3>> split(IGenericList<Token3> tokens) {
        IGenericList<IGenericList<Token3>> zones = new List<IGenericList<Token3>>();
        IGenericList<Token3> current = new List<Token3>();
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            if ("/".equals(token.getText())) {
                zones.addItem(current);
                current = new List<Token3>();
            } else {
                current.addItem(token);
            }
        }
        zones.addItem(current);
        return zones;
    }
}
