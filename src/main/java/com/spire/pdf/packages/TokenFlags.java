package com.spire.pdf.packages;

/**
 * What parts the values of a function's arguments when they are read one by one: white space
 * ({@link #FLAG_FIRST}), commas ({@link #FLAG_SECOND}), or both (the flags combined).
 */
public final class TokenFlags {
    public static final TokenFlags FLAG_FIRST = new TokenFlags(1);
    public static final TokenFlags FLAG_SECOND = new TokenFlags(2);

    private final int value;

    private TokenFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The flags the bits give. */
    public static TokenFlags combine(int bits) {
        return new TokenFlags(bits);
    }

    public boolean has(TokenFlags flag) {
        return (value & flag.value) == flag.value;
    }
}
