package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the list a grouping at-rule starts with: the entries parted by commas, up to and with
 * the brace that opens the rule's block. Runs of white space and comments within an entry read
 * as one space.
 */
public class DefinitionParser {
    private static final int OPEN_BRACE = 17;
    private static final int COMMA = 34;
    private static final int WHITE_SPACE = 23;
    private static final int COMMENT = 24;
    private static final int COMMENT_ALT = 7;

    public Iterable readDefinitions(TokenEnumerator tokens) {
        List<Definition> definitions = new ArrayList<Definition>();
        boolean wasStrict = tokens.isStrictMode();
        tokens.setStrict(false);
        try {
            StringBuilder text = new StringBuilder();
            boolean space = false;
            while (tokens.hasNext()) {
                Token3 token = tokens.next();
                int type = token.getType();
                if (type == OPEN_BRACE) {
                    break;
                }
                if (type == COMMA) {
                    add(definitions, text);
                    text.setLength(0);
                    space = false;
                } else if (type == WHITE_SPACE || type == COMMENT || type == COMMENT_ALT) {
                    space = text.length() > 0;
                } else {
                    if (space) {
                        text.append(' ');
                        space = false;
                    }
                    text.append(token.getText());
                }
            }
            add(definitions, text);
        } finally {
            tokens.setStrict(wasStrict);
        }
        return definitions;
    }

    private static void add(List<Definition> definitions, StringBuilder text) {
        if (text.length() > 0) {
            definitions.add(new Definition(text.toString()));
        }
    }
}
