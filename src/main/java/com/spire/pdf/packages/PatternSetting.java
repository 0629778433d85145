package com.spire.pdf.packages;

/**
 * The pattern a style node gives, as the token it is written with.
 */
public class PatternSetting extends Content {
    public PatternSetting(Token3 token) {
        super(token);
    }
}
