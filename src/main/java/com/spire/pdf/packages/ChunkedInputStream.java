/*
 * Splits one pass over an input stream into DataChunk pieces of at most 1024 bytes, read on demand
 * through a BufferedInputStream. The first chunk is kept in currentChunk. readBytes walks getNext
 * from that chunk, while readNextChunkOf always pulls fresh bytes from the source. getLength
 * measures the content once by skipping through a stream from openStream and caches the count.
 * readRange checks its bounds against that count before it skips and reads.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChunkedInputStream extends AbstractNamedStream {
    private final InputStream source;
    private DataChunk currentChunk = null;
    private static final int CHUNK_SIZE = 1024;
    /**
     * Reused across reads while chunks come out short. A full read hands this array to its chunk
     * and clears the field, so the next readChunk allocates a new one.
     */
    private byte[] readBuffer = null;
    private Long cachedLength = null;

    public ChunkedInputStream(InputStream source, String resourceName) {
        super(resourceName);
        this.source = new BufferedInputStream(source);
    }

    /**
     * Makes a single read call of up to 1024 bytes. When that call yields fewer than one byte it
     * returns null, which readBytes treats as the end of the chain.
     */
    private DataChunk readChunk() throws IOException {
        DataChunk chunk = null;
        if (readBuffer == null) {
            readBuffer = new byte[CHUNK_SIZE];
        }
        // 尝试读取最大大小的块。
        int read = source.read(readBuffer);
        if (read < 1) {
            // 未能读取更多的字节。
        } else if (read < CHUNK_SIZE) {
            // 读取的字节数小于最大块大小。
            // 将读取的数据复制到较小的块中。
            byte[] data = new byte[read];
            System.arraycopy(readBuffer, 0, data, 0, read);
            chunk = new DataChunk(this, data);
        } else {
            // 读取的字节数与最大块大小完全匹配。
            byte[] data = readBuffer;
            readBuffer = null;
            // 让下一次读取重新创建读取缓冲区，
            // 以避免很多块引用相同的数据。
            chunk = new DataChunk(this, data);
        }
        return chunk;
    }

    private DataChunk getFirstChunk() throws IOException {
        if (currentChunk == null) {
            currentChunk = readChunk();
        }
        return currentChunk;
    }

    public static DataChunk firstChunkOf(ChunkedInputStream stream) throws IOException {
        return stream.getFirstChunk();
    }

    public static DataChunk readNextChunkOf(ChunkedInputStream stream) throws IOException {
        return stream.readChunk();
    }

    @Override
    public byte[] readBytes() throws IOException {
        ByteArrayOutputStream memory = new ByteArrayOutputStream();
        DataChunk chunk = getFirstChunk();
        // Appends chunk bytes in chain order until a null next chunk ends the walk. An empty
        // source gives a null first chunk and so an empty array.
        while (chunk != null) {
            memory.write(chunk.data);
            chunk = chunk.getNext();
        }
        return memory.toByteArray();
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ChunkInputStream(this, null);
    }

    @Override
    public long getLength() throws IOException {
        if (cachedLength == null) {
            InputStream stream = openStream();
            long skipped = 0;
            long read;
            // Counts the content by skipping in steps of CHUNK_SIZE until skip reports zero. For
            // 2500 bytes the skips return 1024, 1024 and 452, then 0, giving 2500.
            while ((read = stream.skip(CHUNK_SIZE)) > 0) {
                skipped += read;
            }
            cachedLength = skipped;
        }
        return cachedLength;
    }

    @Override
    public String getContentType() {
        return new StringBuilder().insert(0, EncodedImageSource.decodeString("")).append(name).append("").toString();
    }

    @Override
    public byte[] readRange(int start, int length) throws IOException {
        // The start + length < 0 test catches int overflow. For example, start = Integer.MAX_VALUE
        // with length 1 wraps negative and is rejected before the length comparison.
        if (start < 0 || length < 0 || start + length < 0 ||
                start + length > getLength()) {
            throw new IOException(new StringBuilder().insert(0, CertificateSettings.decodeString("")).append(start)
                    .append(EncodedImageSource.decodeString("")).append(length).append(CertificateSettings.decodeString("")).append(cachedLength)
                    .append(EncodedImageSource.decodeString("")).toString());
        }
        InputStream stream = openStream();
        stream.skip(start);
        byte[] data = new byte[length];
        int offset = 0;
        // Loops because one read may return fewer bytes than asked. Running dry before length
        // bytes are filled throws instead of returning a partly filled array.
        do {
            int read = stream.read(data, offset, data.length - offset);
            if (read < 1) {
                throw new IOException(CertificateSettings.decodeString(""));
            }
            offset += read;
        } while (offset < length);
        return data;
    }
}
