/*
 * Reader for one fixed tag id; parsing a body returns a chunk reader placed over the body without
 * reading it.
 */
package com.spire.pdf.packages;

public class StreamFactory5 extends AbstractStreamReader {
    @Override
    public int getTagId() {
        return 1229209940;
    }

    @Override
    public AbstractChunkEncoder parseBody(TokenReader2 reader) {
        ChunkStreamReader chunkReader = new ChunkStreamReader();
        // The offset is the shared stream's current position, and the length comes from the
        // inherited length field.
        chunkReader.setOffset(reader.getStream().getPosition());
        chunkReader.setStream(reader.getStream());
        chunkReader.setLength(length);
        return chunkReader;
    }
}
