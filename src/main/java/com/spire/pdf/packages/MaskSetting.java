package com.spire.pdf.packages;

/**
 * The mask a style node gives, as the token it is written with.
 */
public class MaskSetting extends Content {
    public MaskSetting(Token3 token) {
        super(token);
    }
}
