package com.spire.pdf.packages;

/**
 * The kerning a style node gives, as the token it is written with.
 */
public class KerningSetting extends Content {
    public KerningSetting(Token3 token) {
        super(token);
    }
}
