package com.spire.pdf.packages;

/**
 * The line width a style node gives: the whole number its token writes (none is zero).
 */
public class LineWidthSetting extends HeightOffsetSetting {
    public LineWidthSetting(Token3 token) {
        super(token);
    }
}
