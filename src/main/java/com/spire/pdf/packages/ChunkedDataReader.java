/*
 * Reassembles a payload that is split across several metafile comment records into one byte array.
 * extractData creates the buffer, runs the inherited process loop, then reads and disposes the
 * buffer. processNextOperator appends each matching record's data to that buffer, so it must only
 * be reached during extractData, while buffer is non-null. The result is returned only when the
 * chunks add up exactly to the declared total.
 */
package com.spire.pdf.packages;

@Experimental
public class ChunkedDataReader extends ContentStreamParser2 {

    private ByteArrayStream buffer;
    private boolean chunkComplete;
    private int chunkCount;

    public ChunkedDataReader(ParserInput parserInput) {
        super(parserInput);
    }

    // Collects embedded data split across several records; returns true while more data is expected.
    @Override
    public boolean processNextOperator() {
        boolean result = false;
        // META_ESCAPE whose escape function is MFCOMMENT (its low byte read here): skip the high byte and ByteCount
        if (getOpReader().getOpCode() == 1574 && getByteStream().readByte() == 15) {
            getByteStream().skip(3);
            int marker = getByteStream().readInt();
            int innerMarker = getByteStream().readInt();
            int keyExtension = getByteStream().readInt();
            if (marker == 1128680791 && innerMarker == 1 && keyExtension == 65536) {
                // the Checksum (16 bits), then Flags
                getByteStream().skip(2);
                getByteStream().readInt();
                int chunkNumber = getByteStream().readInt();
                int length = getByteStream().readInt();
                int remaining = getByteStream().readInt();
                int totalSize = getByteStream().readInt();
                // The check is written as a subtraction so that buffer size plus length cannot
                // overflow. For example, with totalSize 100 and 80 bytes already buffered, a
                // 30-byte chunk is rejected (30 > 20) and the data is marked incomplete.
                if (length < 0 || totalSize < 0 || length > totalSize - buffer.getSize()) {
                    chunkComplete = false;
                    return false;
                }
                byte[] valueData = getByteStream().readBytes(length);
                this.buffer.write(valueData, 0, valueData.length);
                chunkCount++;
                // For two 50-byte chunks of a 100-byte total, after the second chunk the size is
                // 100, remaining is 0, and chunkNumber 2 equals chunkCount 2, so the data is
                // complete.
                chunkComplete = totalSize == buffer.getSize() && remaining == 0 && chunkNumber == chunkCount;
                if (buffer.getSize() < totalSize) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Experimental
    public byte[] extractData() {
        buffer = new ByteArrayStream();
        process(new SizeVector(), false);
        byte[] result = buffer.toByteArray();
        ByteCodec3.dispose(buffer);
        buffer = null;
        return chunkComplete && result.length > 0 ? result : null;
    }
}
