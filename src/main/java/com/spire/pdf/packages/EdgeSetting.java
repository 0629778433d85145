package com.spire.pdf.packages;

/**
 * The edge a style node gives, as the token it is written with.
 */
public class EdgeSetting extends Content {
    public EdgeSetting(Token3 token) {
        super(token);
    }
}
