package com.spire.pdf.packages;

import java.io.IOException;

/**
 * One chunk of the bytes a chunked stream has read; the chunks form a list
 * that is read on, one chunk at a time, as it is walked.
 */
public class DataChunk {

    private final ChunkedInputStream owner;
    /** The chunk's bytes; bytes and data are the same array. */
    public final byte[] bytes;
    public final byte[] data;
    private DataChunk next;
    private boolean nextRead;

    public DataChunk(ChunkedInputStream owner, byte[] data) {
        this.owner = owner;
        this.bytes = data;
        this.data = data;
    }

    /** The chunk after this one, read from the stream the first time it is asked for; null at the end. */
    public DataChunk getNext() throws IOException {
        if (!this.nextRead) {
            this.next = ChunkedInputStream.readNextChunkOf(this.owner);
            this.nextRead = true;
        }
        return this.next;
    }
}
