package com.spire.pdf.packages;

/**
 * The scale a style node gives, as the token it is written with.
 */
public class ScaleSetting extends Content {
    public ScaleSetting(Token3 token) {
        super(token);
    }
}
