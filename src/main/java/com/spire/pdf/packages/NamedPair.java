/*
 * Holds a key token, a value token and a Sequencer type, all set once by the constructor with no
 * setters. getName and toString read the tokens' text, and toString formats the key text and value
 * text through a decrypted pattern.
 */
package com.spire.pdf.packages;

public class NamedPair {
    private Token3 key;
    private Token3 value;
    private Sequencer type;

    public NamedPair(Token3 key, Sequencer type, Token3 value) {
        this.key = key;
        this.value = value;

        this.type = type;
    }

    public String getName() {
        return key.getText();
    }

    public Token3 getValue() {
        return value;
    }

    public Token3 getKey() {
        return key;
    }

    @Override
    public String toString() {
        return StringUtils2.format(IdentifierPair2.decrypt(""), key.getText(), getValue().getText());
    }

    public Sequencer getType() {
        return type;
    }
}
