package com.spire.pdf.packages;

/**
 * A named pair of a descriptor block whose value is a reference that takes parameters, such as a
 * function-like token.
 */
public class ParameterizedReference extends NamedPair {
    public ParameterizedReference(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
