package com.spire.pdf.packages;

/**
 * The letter spacing a style node gives: the whole number its token writes (none, or normal, is zero).
 */
public class LetterSpacingSetting extends HeightOffsetSetting {
    public LetterSpacingSetting(Token3 token) {
        super(token);
    }
}
