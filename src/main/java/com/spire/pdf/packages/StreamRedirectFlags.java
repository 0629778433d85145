package com.spire.pdf.packages;

/**
 * Which of a process's streams have been redirected and how: output read synchronously or
 * asynchronously, error, input. A set is changed in place, so every holder sees the change.
 */
public final class StreamRedirectFlags {
    public static final StreamRedirectFlags OUTPUT = new StreamRedirectFlags(1);
    public static final StreamRedirectFlags OUTPUT_ASYNC = new StreamRedirectFlags(2);
    public static final StreamRedirectFlags ERROR = new StreamRedirectFlags(4);
    public static final StreamRedirectFlags INPUT = new StreamRedirectFlags(8);

    private int value;

    private StreamRedirectFlags(int value) {
        this.value = value;
    }

    /**
     * Returns a new set with the given bits.
     */
    public static StreamRedirectFlags ofValue(int value) {
        return new StreamRedirectFlags(value);
    }

    public static int toValue(StreamRedirectFlags flags) {
        return flags.value;
    }

    public static void setValue(StreamRedirectFlags flags, int value) {
        flags.value = value;
    }

    public int getValue() {
        return value;
    }
}
