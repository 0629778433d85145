package com.spire.pdf.packages;

/**
 * The paint a style node gives, as the token it is written with.
 */
public class PaintSetting extends Content {
    public PaintSetting(Token3 token) {
        super(token);
    }
}
