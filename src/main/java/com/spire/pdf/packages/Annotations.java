package com.spire.pdf.packages;

/**
 * The annotations of the pages of a written document, which its catalog keeps for the context
 * its objects are written in.
 */
public class Annotations {
    private final ContextAccessor context;

    public Annotations(ContextAccessor context) {
        this.context = context;
    }
}
