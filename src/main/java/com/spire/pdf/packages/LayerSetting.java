package com.spire.pdf.packages;

/**
 * The layer a style node gives, as the token it is written with.
 */
public class LayerSetting extends Content {
    public LayerSetting(Token3 token) {
        super(token);
    }
}
