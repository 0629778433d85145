package com.spire.pdf.packages;

/**
 * The version a style node gives, as the token it is written with.
 */
public class VersionSetting extends Content {
    public VersionSetting(Token3 token) {
        super(token);
    }
}
