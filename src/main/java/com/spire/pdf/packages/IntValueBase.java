/*
 * A type binding that carries an int, either given directly or parsed from a state token.
 */
package com.spire.pdf.packages;

public abstract class IntValueBase extends TypeBinding {

    private int value;

    public IntValueBase(Token3 type, int value) {
        super(type, null);
        this.value = value;
    }

    public IntValueBase(Token3 type, Token3 state) {
        super(type, state);
        // Parses the token with a LengthParser(false) and truncates the result to int.
        value = (int) new LengthParser(false).parse(state).getValue();
    }

    public int getValue() {
        return value;
    }
}
