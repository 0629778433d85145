package com.spire.pdf.packages;

/**
 * The border offset a style node gives: the whole number its token writes (none is zero), read as
 * HeightOffsetSetting reads it.
 */
public class BorderOffsetSetting extends HeightOffsetSetting {

    public BorderOffsetSetting(Token3 token) {
        super(token);
    }
}
