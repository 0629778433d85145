package com.spire.pdf.packages;

/**
 * Takes the rows of pixels that a decoder or a surface hands on: the area they cover, the
 * pixel values, and the area's first and last points. Sinks take the rows under one of several
 * names; each name hands on to the next, so whichever one a sink overrides is the one that runs.
 */
public interface RowSink {
    default void writePixels(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        emit(area, pixels, first, last);
    }

    default void process(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        emit(area, pixels, first, last);
    }

    default void emit(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        write(area, pixels, first, last);
    }

    default void write(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        applyIndices(area, pixels, first, last);
    }

    default void applyIndices(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        encode(area, pixels, first, last);
    }

    default void encode(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        emitRow(area, pixels, first, last);
    }

    default void emitRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        onEvent(area, pixels, first, last);
    }

    default void onEvent(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        renderLine(area, pixels, first, last);
    }

    default void renderLine(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        writeRow(area, pixels, first, last);
    }

    // The last name: a sink has to take the rows under one of them.
    default void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        throw new UnsupportedOperationException(getClass().getName());
    }
}
