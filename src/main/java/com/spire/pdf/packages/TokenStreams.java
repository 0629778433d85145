package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** Reads the parts of a token made of others, passing over those of a kind (such as the separators). */
public final class TokenStreams {
    private TokenStreams() {
    }

    public static TokenIterator of(List<Token3> tokens, TokenKind passedOver) {
        List<Token3> kept = new ArrayList<Token3>();
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get(i);
            if (kindOf(token) != passedOver) {
                kept.add(token);
            }
        }
        return new TokenIterator(kept);
    }

    /** The kind of a part: white space, a solidus or a comma parts the others; else the kind its type gives. */
    private static TokenKind kindOf(Token3 token) {
        String text = token.getText().trim();
        if (text.length() == 0 || text.equals("/") || text.equals(",")) {
            return TokenKind.SEPARATOR;
        }
        return TokenKind.fromCode(token.getType());
    }
}
