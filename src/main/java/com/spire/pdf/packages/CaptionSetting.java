package com.spire.pdf.packages;

/**
 * The caption a style node gives, as the token it is written with.
 */
public class CaptionSetting extends Content {
    public CaptionSetting(Token3 token) {
        super(token);
    }
}
