package com.spire.pdf.packages;

/**
 * CSS token representing a quoted string value.
 */
public class TextToken extends NamedPair {

    private String cachedText;

    public TextToken(Token3 key, Token3 value) {
        super(key, Sequencer.SEPARATOR, value);
    }

    /**
     * Gets the string content (without quotes).
     */
    public String getText() {
        if (cachedText != null) {
            return cachedText;
        }
        cachedText = StringUtils2.trimChars(getValue().getRaw(), '\'', '\"');
        return cachedText;
    }
}
