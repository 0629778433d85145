package com.spire.pdf.packages;

/**
 * Takes the rows of a source region as they are processed: as words, or, where the format
 * cannot be handled that way, with the colour pair that the caller falls back to.
 */
public interface ByteRowSink {

    void processWords(Rectangle source, byte[] output, IntPoint4 point, IntPoint4 interval);

    void processUnsupported(Rectangle source, byte[] output, IntPoint4 point, IntPoint4 interval, ColorPair pair);
}
