package com.spire.pdf.packages;

/**
 * The line spacing a style node gives: the whole number its token writes (none is zero).
 */
public class LineSpacingSetting extends HeightOffsetSetting {
    public LineSpacingSetting(Token3 token) {
        super(token);
    }
}
