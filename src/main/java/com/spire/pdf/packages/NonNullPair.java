package com.spire.pdf.packages;

/** The two colours of one step of a gradient, its start and its end; neither may be missing. */
public class NonNullPair {
    private final ColorValue first;
    private final ColorValue second;

    public NonNullPair(ColorValue first, ColorValue second) {
        if (first == null || second == null) {
            throw new NullPointerException();
        }
        this.first = first;
        this.second = second;
    }

    public ColorValue getFirst() {
        return first;
    }

    public ColorValue getSecond() {
        return second;
    }
}
