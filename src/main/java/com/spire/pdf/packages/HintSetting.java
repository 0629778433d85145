package com.spire.pdf.packages;

/**
 * The hint a style node gives, as the token it is written with.
 */
public class HintSetting extends Content {
    public HintSetting(Token3 token) {
        super(token);
    }
}
