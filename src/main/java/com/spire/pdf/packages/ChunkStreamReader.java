package com.spire.pdf.packages;

/**
 * An image-data (IDAT) chunk of a PNG file, read lazily: it keeps the stream, where its data
 * starts and how long it is, and reads the data only when its payload is asked for. The
 * payload, as for the other chunks, starts with the chunk's four-byte type.
 */
public class ChunkStreamReader extends AbstractChunkEncoder {
    private static final long TYPE_IDAT = 0x49444154L;

    private InputSource stream;
    private long offset;
    private int length;

    public void setStream(InputSource stream) {
        this.stream = stream;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public byte[] getPayload() {
        byte[] buf = new byte[length + 4];
        ByteUtils.writeUInt32(TYPE_IDAT, buf, 0);
        long saved = stream.getPosition();
        stream.setPosition(offset);
        int done = 0;
        while (done < length) {
            int n = stream.read(buf, 4 + done, length - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        stream.setPosition(saved);
        return buf;
    }
}
