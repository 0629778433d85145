package com.spire.pdf.packages;

/**
 * The minimum width a style node gives: the whole number its token writes (none is zero).
 */
public class MinWidthSetting extends HeightOffsetSetting {
    public MinWidthSetting(Token3 token) {
        super(token);
    }
}
