package com.spire.pdf.packages;

/**
 * The border colour a style node gives, as the token it is written with.
 */
public class BorderColorSetting extends Content {
    public BorderColorSetting(Token3 token) {
        super(token);
    }
}
