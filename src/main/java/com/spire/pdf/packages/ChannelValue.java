package com.spire.pdf.packages;

/**
 * The value of one packed colour channel, as a small unsigned number.
 */
public final class ChannelValue {

    private final int value;

    private ChannelValue(int value) {
        this.value = value;
    }

    public static ChannelValue of(int value) {
        return new ChannelValue(value);
    }

    public int getValue() {
        return this.value;
    }
}
