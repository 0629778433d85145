package com.spire.pdf.packages;

import java.util.List;

/**
 * Reads the tokens of a style-sheet value one after another: hasNext moves to the next token and
 * tells whether there is one, next gives the token moved to (as often as it is asked). Where it
 * stands on no token, next gives the empty token, so a parser that looks for an optional token
 * reads on without a check.
 */
public class TokenIterator {
    private final List<Token3> tokens;
    private int index = -1;

    public TokenIterator(List<Token3> tokens) {
        this.tokens = tokens;
    }

    public boolean hasNext() {
        if (this.index < this.tokens.size()) {
            this.index++;
        }
        return this.index < this.tokens.size();
    }

    public Token3 next() {
        if (this.index < 0 || this.index >= this.tokens.size()) {
            return Token3.empty();
        }
        return this.tokens.get(this.index);
    }

    /** Ends the reading: the tokens left are passed over. */
    public void close() {
        this.index = this.tokens.size();
    }
}
