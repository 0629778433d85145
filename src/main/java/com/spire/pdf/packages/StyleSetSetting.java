package com.spire.pdf.packages;

/**
 * The style set a style node gives, as the token it is written with.
 */
public class StyleSetSetting extends Content {
    public StyleSetSetting(Token3 token) {
        super(token);
    }
}
