package com.spire.pdf.packages;

/**
 * The dash a style node gives, as the token it is written with.
 */
public class DashSetting extends Content {
    public DashSetting(Token3 token) {
        super(token);
    }
}
