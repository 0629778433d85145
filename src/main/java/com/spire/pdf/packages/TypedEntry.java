package com.spire.pdf.packages;

/**
 * The typed part of a chain element: the operator token it was read from and the
 * colour value that token resolves to. It prints as the token's text.
 */
public class TypedEntry {
    private final Token3 token;
    private final TextDecoderA value;

    public TypedEntry(Token3 token, TextDecoderA value) {
        this.token = token;
        this.value = value;
    }

    @Override
    public String toString() {
        return token != null ? token.getText() : String.valueOf(value != null ? value.getColor() : null);
    }
}
