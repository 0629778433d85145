package com.spire.pdf.packages;

/**
 * The cursor a style node gives, as the token it is written with.
 */
public class CursorSetting extends Content {
    public CursorSetting(Token3 token) {
        super(token);
    }
}
