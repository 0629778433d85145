package com.spire.pdf.packages;

/**
 * A named pair whose value is a boolean token.
 */
public class BoolNode extends NamedPair {

    public BoolNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
