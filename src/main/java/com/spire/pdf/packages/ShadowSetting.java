package com.spire.pdf.packages;

/**
 * The shadow a style node gives, as the token it is written with.
 */
public class ShadowSetting extends Content {
    public ShadowSetting(Token3 token) {
        super(token);
    }
}
