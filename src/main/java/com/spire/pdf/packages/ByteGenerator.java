package com.spire.pdf.packages;

/** Derives a stream of bytes (key material) from the parameters it is set up with. */
public interface ByteGenerator {

    void initialize(BytePair2 param);

    /** Fills {@code out} from {@code offset} with {@code length} bytes; returns the count written. */
    int readChunk(byte[] out, int offset, int length) throws DataLengthException, IllegalArgumentException;
}
