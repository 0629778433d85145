/*
 * Immutable holder of three doubles fixed by the constructor; toString joins them in order first,
 * second, third, with decoded text before each value and one more decoded piece after the last.
 */
package com.spire.pdf.packages;

public final class DoubleTriplet {
    public final double first;
    public final double second;
    public final double third;

    public DoubleTriplet(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append(GlyphInfo2.decode(""))
                .append(this.first)
                .append(StringConstants.decode(""))
                .append(this.second)
                .append(GlyphInfo2.decode(""))
                .append(this.third)
                .append(StringConstants.decode(""))
                .toString();
    }
}
