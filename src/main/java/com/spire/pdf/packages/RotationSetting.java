package com.spire.pdf.packages;

/**
 * The rotation a style node gives, as the token it is written with.
 */
public class RotationSetting extends Content {
    public RotationSetting(Token3 token) {
        super(token);
    }
}
