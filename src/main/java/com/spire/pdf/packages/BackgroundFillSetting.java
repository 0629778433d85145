package com.spire.pdf.packages;

/**
 * The background fill a style node gives, as the token it is written with.
 */
public class BackgroundFillSetting extends Content {
    public BackgroundFillSetting(Token3 token) {
        super(token);
    }
}
