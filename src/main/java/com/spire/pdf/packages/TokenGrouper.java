package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Splits the tokens of a shorthand property into its values: white space between values parts
 * them, and stands in none; inside brackets (a function's arguments) it parts nothing.
 */
public final class TokenGrouper {

    private TokenGrouper() {
    }

    /** The values of the tokens, in order, each as the tokens it is made of. */
    public static IGenericList<IGenericList<Token3>> group(IGenericList<Token3> tokens) {
        IGenericList<IGenericList<Token3>> groups = new List<IGenericList<Token3>>();
        IGenericList<Token3> current = new List<Token3>();
        int depth = 0;
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            String text = token.getText();
            if (depth == 0 && text.trim().length() == 0) {
                if (current.size() > 0) {
                    groups.addItem(current);
                    current = new List<Token3>();
                }
                continue;
            }
            if (text.endsWith("(")) {
                depth++;
            } else if (")".equals(text) && depth > 0) {
                depth--;
            }
            current.addItem(token);
        }
        if (current.size() > 0) {
            groups.addItem(current);
        }
        return groups;
    }
}
