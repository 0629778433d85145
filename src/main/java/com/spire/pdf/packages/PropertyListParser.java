package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the declarations of a rule's block, from the token after its "{" up to and with its "}":
 * each a property name, ":", and the value tokens up to ";" or the block's end, read by the value
 * class the property names. A declaration of a property the sheet does not know, or without a
 * value, is left out.
 */
public class PropertyListParser {
    private static final int IDENTIFIER = 2;
    private static final int STRING = 4;
    private static final int URL = 69;
    private static final int SEMICOLON = 16;
    private static final int CLOSE_BRACE = 18;

    private final Options options;

    public PropertyListParser(Options options) {
        this.options = options;
    }

    public IGenericList<Property> readProperties(TokenEnumerator tokens) {
        List<Property> properties = new List<Property>();
        for (KeyedValue value : readValues(tokens, this.options)) {
            properties.addItem(new Property(value));
        }
        return properties;
    }

    /**
     * The values of the block's declarations, in order. The name is read with the identifier
     * pattern, the value with the token kinds its property reads (NameParser.getResolvedIds).
     */
    static java.util.List<KeyedValue> readValues(TokenEnumerator tokens, Options options) {
        java.util.List<KeyedValue> values = new java.util.ArrayList<KeyedValue>();
        while (true) {
            TokenGuard.begin(tokens, Phase.ACTIVE);
            TokenGuard.expect(tokens, IDENTIFIER);
            if (!tokens.hasNextToken(true)) {
                break;
            }
            Token3 name = tokens.next();
            if (name.getType() == CLOSE_BRACE) {
                break;
            }
            if (name.getType() == SEMICOLON) {
                continue;
            }
            Token3 afterName = tokens.hasNextToken(true) ? tokens.next() : null;
            boolean named = afterName != null && ":".equals(afterName.getText());
            NameParser property = named ? NameParser.forName(name.getText()) : null;
            TokenGuard.begin(tokens, Phase.ACTIVE);
            if (property != null) {
                TokenGuard.expect(tokens, property.getResolvedIds());
            } else {
                TokenGuard.expect(tokens, IDENTIFIER, STRING, URL);
            }
            boolean blockEnd = !named && afterName != null && afterName.getType() == CLOSE_BRACE;
            boolean declarationEnd = blockEnd || !named && afterName != null && afterName.getType() == SEMICOLON;
            List<Token3> valueTokens = new List<Token3>();
            List<Token3> pendingSpace = new List<Token3>();
            while (!declarationEnd && tokens.hasNextToken(false)) {
                Token3 token = tokens.next();
                if (token.getType() == SEMICOLON) {
                    break;
                }
                if (token.getType() == CLOSE_BRACE) {
                    blockEnd = true;
                    break;
                }
                if (isSpace(token)) {
                    if (valueTokens.size() > 0) {
                        pendingSpace.addItem(token);
                    }
                    continue;
                }
                for (Token3 space : pendingSpace) {
                    valueTokens.addItem(space);
                }
                pendingSpace.clear();
                valueTokens.addItem(token);
            }
            if (property != null && valueTokens.size() > 0) {
                KeyedValue value = property.createPropertyValue(name, valueTokens, options);
                if (value != null) {
                    values.add(value);
                }
            }
            if (blockEnd) {
                break;
            }
        }
        return values;
    }

    private static boolean isSpace(Token3 token) {
        int type = token.getType();
        return type == 23 || type == 24 || type == 7;
    }
}
