package com.spire.pdf.packages;

/**
 * A named pair whose value is a string token.
 */
public class StringNode extends NamedPair {

    public StringNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
