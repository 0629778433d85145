/*
 * Predicate that accepts only even values, ignoring the sampler, the four other arguments and the
 * stored source.
 */
package com.spire.pdf.packages;

public class ParityFilter implements Predicate {
    public final SinglePageTree source;

    public ParityFilter(SinglePageTree source) {
        this.source = source;
    }

    @Override
    public boolean accept(Sampler sampler, int value, int first, int second, int third, int fourth) {
        return (value & 1) == 0;
    }
}
