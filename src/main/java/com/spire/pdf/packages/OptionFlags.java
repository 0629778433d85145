package com.spire.pdf.packages;

// The bits of a connection's dirty mask: each marks one option set since it was last handed on.
public final class OptionFlags {

    public static final long HANDLE = 1L;
    public static final long NO_DELAY = 1L << 1;
    public static final long TIMEOUT = 1L << 2;
    public static final long PRIORITY = 1L << 3;
    public static final long LEVEL = 1L << 4;
    public static final long MAX_SIZE = 1L << 5;

    private OptionFlags() {
    }
}
