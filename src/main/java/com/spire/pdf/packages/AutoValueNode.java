/*
 * Holds an optional SizedFont for a content node built from a token; a null value means auto.
 * describe then prints "auto" and otherwise falls back to the value's toString.
 */
package com.spire.pdf.packages;

public class AutoValueNode extends Content {

    private SizedFont value;

    public AutoValueNode(Token3 token) {
        super(token);
    }

    public AutoValueNode(Token3 token, SizedFont value) {
        super(token);
        this.value = value;
    }

    /**
     * Builds an auto node, with no value, over an empty token.
     */
    public static AutoValueNode createDefault() {
        return new AutoValueNode(Token3.createEmpty());
    }

    @Override
    public String describe() {
        return isAuto() ? "auto" : value.toString();
    }

    public boolean isAuto() {
        return value == null;
    }

    public SizedFont getValue() {
        return value;
    }
}
