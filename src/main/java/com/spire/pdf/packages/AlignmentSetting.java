package com.spire.pdf.packages;

/**
 * The alignment a style node gives, as the token it is written with.
 */
public class AlignmentSetting extends Content {
    public AlignmentSetting(Token3 token) {
        super(token);
    }
}
