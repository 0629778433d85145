package com.spire.pdf.packages;

/**
 * Works on the part of an image inside a rectangle: decodes, reads or renders it.
 *
 * Implementations name the work in one of four ways; each name hands on to the next, round to
 * the first, so that calling any of them reaches the one an implementation gives.
 */
public interface PayloadProcessor {

    default void process(Rectangle region) {
        render(region);
    }

    default void render(Rectangle region) {
        decodeInto(region);
    }

    default void decodeInto(Rectangle region) {
        apply(region);
    }

    default void apply(Rectangle region) {
        process(region);
    }
}
