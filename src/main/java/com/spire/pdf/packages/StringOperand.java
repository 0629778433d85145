/*
 * A Name-kind token whose tag is the value given to its constructor.
 */
package com.spire.pdf.packages;

public class StringOperand extends NamedItem {

    private String value;

    public StringOperand(String value)
    {
        super("");
        this.value = value;
    }

    @Override
    public String getTag()
    {
        // Returns the stored value rather than the name passed to the base constructor.
        return value;
    }

    @Override
    public TokenType2 getKind()
    {
        return TokenType2.Name;
    }
}
