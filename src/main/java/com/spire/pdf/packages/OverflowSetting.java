package com.spire.pdf.packages;

/**
 * The overflow a style node gives, as the token it is written with.
 */
public class OverflowSetting extends Content {
    public OverflowSetting(Token3 token) {
        super(token);
    }
}
