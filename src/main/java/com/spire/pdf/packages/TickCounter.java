package com.spire.pdf.packages;

/**
 * The machine's tick count: the milliseconds its clock has run, for choices
 * that only need a changing number.
 */
public final class TickCounter {
    private TickCounter() {
    }

    public static long getTicks() {
        return System.nanoTime() / 1000000L;
    }
}
