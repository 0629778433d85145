package com.spire.pdf.packages;

/**
 * The tone a style node gives: the length its token writes (a bare number counts); a node that
 * writes none gives none (zero).
 */
public class ToneSetting extends Content {
    private final LengthValue value;

    public ToneSetting(Token3 token) {
        super(token);
        this.value = token == null || token.getText() == null || token.getText().length() == 0
                ? new LengthValue(0.0F, ColorSpaces.DEFAULT)
                : new LengthParser(true).parse(token);
    }

    public LengthValue getValue() {
        return this.value;
    }
}
