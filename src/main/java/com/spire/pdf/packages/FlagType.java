package com.spire.pdf.packages;

/**
 * The style indexes a list level can be read with: FLAG_TWO is the index that names no style
 * (istdNil, 0x0FFF), which the levels a list override gives carry, having no paragraph style of
 * their own.
 */
public enum FlagType {
    FLAG_TWO(0x0FFF);

    private final int value;

    FlagType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
