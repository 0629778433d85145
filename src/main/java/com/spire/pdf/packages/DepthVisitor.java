package com.spire.pdf.packages;

/**
 * The observer of a single page's image height: it wants updates until the height is known
 * (image observer flag 2), as ParityFilter does for the width.
 */
public class DepthVisitor implements Predicate {
    public final SinglePageTree source;

    public DepthVisitor(SinglePageTree source) {
        this.source = source;
    }

    @Override
    public boolean accept(Sampler sampler, int value, int first, int second, int third, int fourth) {
        return (value & 2) == 0;
    }
}
