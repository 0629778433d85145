package com.spire.pdf.packages;

/**
 * The tint a style node gives (also the separator it gives), as the token it is written with.
 */
public class TintSetting extends Content {
    public TintSetting(Token3 token) {
        super(token);
    }
}
