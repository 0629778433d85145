package com.spire.pdf.packages;

/**
 * The angle a style node gives, as the token it is written with.
 */
public class AngleSetting extends Content {
    public AngleSetting(Token3 token) {
        super(token);
    }
}
