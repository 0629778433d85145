/*
 * Reads the bytes of a chain of chunks taken from a chunked source as one stream. The first read
 * fetches the source's first chunk. Later reads follow each chunk's next link once its bytes are
 * used up, with offset as the position in the current chunk. Once the chain runs out, currentChunk
 * stays null and each later read returns -1.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class ChunkInputStream extends InputStream {
    public final ChunkedInputStream source;
    /**
     * Null both before the first read and after the chain ends; started tells these two cases
     * apart.
     */
    private DataChunk currentChunk = null;
    private boolean started = false;
    private int offset = 0;

    private ChunkInputStream(ChunkedInputStream _source) {
        super();
        source = _source;
    }

    /**
     * The options argument is not used.
     */
    public ChunkInputStream(ChunkedInputStream _source, @SuppressWarnings("unused") StreamOptions pos) {
        this(_source);
    }

    @Override
    public int read()
            throws IOException {
        // Fetches the chain lazily on the first read; a null current chunk after that means the
        // end was reached.
        if (currentChunk == null) {
            if (!started) {
                currentChunk = ChunkedInputStream.firstChunkOf(source);
                started = true;
            } else {
                return -1;
            }
        }
        // Moves to the next chunk only when the current one is used up, and resets the position to
        // its start.
        if (currentChunk != null && offset >= currentChunk.bytes.length) {
            currentChunk = currentChunk.getNext();
            offset = 0;
        }
        int retval = -1;
        if (currentChunk != null && offset < currentChunk.bytes.length) {
            // Masking with 255 maps bytes to 0..255, so -1 stays free for the end; byte -1 is
            // returned as 255.
            retval = currentChunk.bytes[offset++] & 255;
        }
        return retval;
    }

    @Override
    public int read(byte[] b, int off, int len)
            throws IOException {
        // Follows the InputStream contract: a null buffer, a range outside b or an overflowing
        // off+len is rejected, and len 0 returns 0, all before any chunk is fetched.
        if (b == null) {
            throw new NullPointerException();
        } else if ((off < 0) || (off > b.length) || (len < 0)
                || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }
        if (currentChunk == null) {
            if (!started) {
                currentChunk = ChunkedInputStream.firstChunkOf(source);
                started = true;
            } else {
                return -1;
            }
        }
        if (currentChunk != null && offset >= currentChunk.bytes.length) {
            currentChunk = currentChunk.getNext();
            offset = 0;
        }
        if (currentChunk == null) {
            return -1;
        }
        if (offset >= currentChunk.bytes.length) {
            return -1;
        }
        // Copies at most what is left of the current chunk, so one call never spans two chunks;
        // len 100 with 30 bytes left returns 30.
        int len2read = Math.min(len, currentChunk.bytes.length - offset);
        System.arraycopy(currentChunk.bytes, offset, b, off, len2read);
        offset += len2read;
        return len2read;
    }
}
