package com.spire.pdf.packages;

/**
 * A reader of one file format: it tells what input it takes and whether it can stream or write.
 */
public interface FormatReader {

    /** The type of input the reader expects. */
    Class<?> getType();

    /** Whether the reader can read its input as a stream, piece by piece. */
    boolean supportsStreaming();

    /** Whether the reader can also write the format. */
    boolean supportsWriting();
}
