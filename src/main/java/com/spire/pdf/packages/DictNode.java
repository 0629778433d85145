package com.spire.pdf.packages;

/**
 * A named pair whose value is a dictionary token.
 */
public class DictNode extends NamedPair {

    public DictNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
