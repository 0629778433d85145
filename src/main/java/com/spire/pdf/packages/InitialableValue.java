/*
 * Holds a content value that is either the "initial" state or an integer read from a length token.
 * The token constructor picks the state from the token's code, setValue clears the flag, and
 * describeValue prints either the keyword or the number.
 */
package com.spire.pdf.packages;

public class InitialableValue extends Content {
    private int value;
    private boolean initial;

    public InitialableValue()
    {
        super(Token3.empty());
        initial = true;
    }

    public InitialableValue(Token3 token) {
        super(token);
        // Code 452 selects the initial state, and value then stays 0.
        if (token.getCode() == 452)
            initial = true;
        else {
            // The parsed length is narrowed to an int by the cast before it is stored.
            setValue((int) CssLength.fromLength(new LengthParser(true).parse(token)).getValue());
        }
    }

    public static InitialableValue newInitial() {
        return new InitialableValue();
    }

    private void setValue(int value)
    {
        this.value = value;
        initial = false;
    }

    @Override
    public String describeValue() {
        StringBuilder sb = new StringBuilder();
        if (initial)
            StrBuilder.appendIfNotNull(sb, "initial");
        else
            sb.append(getValue());
        return sb.toString();
    }

    public boolean isInitial() {
        return initial;
    }

    public int getValue() {
        return value;
    }
}
