package com.spire.pdf.packages;

/**
 * The brush a style node gives, as the token it is written with.
 */
public class BrushSetting extends Content {
    public BrushSetting(Token3 token) {
        super(token);
    }
}
