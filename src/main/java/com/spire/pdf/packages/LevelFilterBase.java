package com.spire.pdf.packages;

/**
 * A media feature that tests the output's level against the whole number its value gives.
 */
public abstract class LevelFilterBase extends IntValueBase {

    public LevelFilterBase(Token3 feature, Token3 value) {
        super(feature, value);
    }

    /** The feature's value, as the number read from it. */
    public IntValueBase getToken() {
        return this;
    }
}
