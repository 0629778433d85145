package com.spire.pdf.packages;

/**
 * A named pair of a descriptor block whose value is a token that takes its meaning from the
 * context it stands in.
 */
public class ContextualNode extends NamedPair {
    public ContextualNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
