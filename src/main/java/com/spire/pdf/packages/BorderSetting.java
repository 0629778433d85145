package com.spire.pdf.packages;

/**
 * The border a style node gives, as the token it is written with.
 */
public class BorderSetting extends Content {
    public BorderSetting(Token3 token) {
        super(token);
    }
}
