package com.spire.pdf.packages;

/**
 * What a reader of image samples hands each sample to: four positions of the
 * sample (its row, lane, column and band, as the reader counts them) and the
 * block it reads from. The sinks name the call differently, so each name hands
 * on to the next; a sink gives at least one.
 */
public interface PixelSink2 {

    default void writePixel(int a, int b, int c, int d, BlockInfo block) {
        emit(a, b, c, d, block);
    }

    default void emit(int a, int b, int c, int d, BlockInfo block) {
        writeSample(a, b, c, d, block);
    }

    default void writeSample(int a, int b, int c, int d, BlockInfo block) {
        handleBlock(a, b, c, d, block);
    }

    default void handleBlock(int a, int b, int c, int d, BlockInfo block) {
        writePixel(a, b, c, d, block);
    }
}
