package com.spire.pdf.packages;

import java.util.List;

/**
 * Reads the tokens of a style-sheet value one after another. Reading past the last token gives
 * the empty token, so a parser that looks for an optional token reads on without a check.
 */
public class TokenIterator {
    private final List<Token3> tokens;
    private int index;

    public TokenIterator(List<Token3> tokens) {
        this.tokens = tokens;
    }

    public boolean hasNext() {
        return this.index < this.tokens.size();
    }

    public Token3 next() {
        if (this.index >= this.tokens.size()) {
            return Token3.empty();
        }
        return this.tokens.get(this.index++);
    }

    /** Ends the reading: the tokens left are passed over. */
    public void close() {
        this.index = this.tokens.size();
    }
}
