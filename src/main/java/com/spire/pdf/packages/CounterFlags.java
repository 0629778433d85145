package com.spire.pdf.packages;

/**
 * The linger setting of a socket: whether it lingers on close, and for how
 * many seconds. It also hands back this part's hidden strings, which stay
 * hidden.
 */
public class CounterFlags {

    private final boolean flag;
    private final int count;

    public CounterFlags(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public int getCount() {
        return this.count;
    }

    public static String decode(String value) {
        return value;
    }
}
