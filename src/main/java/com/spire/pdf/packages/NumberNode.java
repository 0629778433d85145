package com.spire.pdf.packages;

/**
 * A named pair whose value is a number token.
 */
public class NumberNode extends NamedPair {

    public NumberNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
