package com.spire.pdf.packages;

/**
 * Hands a region of an image to the processor that works on it: decodes, reads, renders or
 * writes the pixels inside it. An empty region gives the processor nothing to do.
 */
public final class TraversalDispatcher {

    private TraversalDispatcher() {
    }

    public static void dispatch(Rectangle region, PayloadProcessor processor) {
        if (region.getWidth() <= 0 || region.getHeight() <= 0) {
            return;
        }
        processor.process(region);
    }
}
