/*
 * Holds three integer mode constants and a Provider2 source; only code inside this class can
 * construct it.
 */
package com.spire.pdf.packages;

public final class StreamFlags
{
    public static final int MODE_ZERO = 0;

    public static final int MODE_TWO = 2;

    public static final int MODE_FOUR = 4;

    public final Provider2 source;

    private StreamFlags(Provider2 source)
    {
        this.source = source;
    }
}
