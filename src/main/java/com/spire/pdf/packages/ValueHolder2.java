/*
 * Content node holding an optional SizedFont. The token-only constructor and createDefault leave
 * it null, isNull reports that case, and toDisplayString shows either the font's text or none.
 */
package com.spire.pdf.packages;

public class ValueHolder2 extends Content {
    private SizedFont value;

    public ValueHolder2(Token3 token) {
        super(token);
    }

    public ValueHolder2(Token3 token, SizedFont value) {
        super(token);
        this.value = value;
    }

    public static ValueHolder2 createDefault() {
        return new ValueHolder2(Token3.empty());
    }

    @Override
    public String toDisplayString() {
        return !isNull() ? value.toString() : "none";
    }

    public SizedFont getValue() {
        return value;
    }

    public boolean isNull() {
        return this.value == null;
    }

}
