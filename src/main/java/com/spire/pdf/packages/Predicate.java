package com.spire.pdf.packages;

/**
 * Told about an image as more of it becomes known (an image observer): the flags say what is
 * now available and the four values give the area concerned. Returns whether it wants to hear
 * of further updates.
 */
public interface Predicate {
    boolean accept(Sampler image, int flags, int x, int y, int width, int height);
}
