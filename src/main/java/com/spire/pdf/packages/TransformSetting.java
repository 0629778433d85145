package com.spire.pdf.packages;

/**
 * The transform a style node gives, as the token it is written with.
 */
public class TransformSetting extends Content {
    public TransformSetting(Token3 token) {
        super(token);
    }
}
