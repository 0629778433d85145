package com.spire.pdf.packages;

/**
 * The maximum width a style node gives: the whole number its token writes (none is zero).
 */
public class MaxWidthSetting extends HeightOffsetSetting {
    public MaxWidthSetting(Token3 token) {
        super(token);
    }
}
