package com.spire.pdf.packages;

/**
 * Reads run-length encoded bit sequences from a bit stream.
 * A length is a run of set bits, followed by a sign bit when the run is not empty.
 */
public class RunLengthReader {
    private BitSource reader;

    /**
     * Initializes a new run-length coder.
     *
     * @param reader The stream to read bits from.
     * @throws Exception
     */
    public RunLengthReader(ByteArrayStream reader) throws Exception {
        this.reader = new BitSource(reader, false);
    }

    /**
     * Reads a length from the stream.
     *
     * @return Length.
     * @throws Exception
     */
    public short readRunLength() throws Exception {
        short runLength = 0;

        while (reader.readBit()) {
            runLength++;
        }

        if (runLength > 0 && reader.readBit()) {
            runLength *= -1;
        }

        return runLength;
    }
}
