package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The block decoder of a zlib inflater: it decodes the raw DEFLATE blocks (RFC 1951) that
 * follow the zlib header from the stream's input into its output, keeping the window of
 * earlier output that back-references reach into, and, for a zlib-wrapped stream, the
 * Adler-32 checksum of all it wrote. The decoding is the platform's raw inflater.
 */
public class WindowBuffer {

    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_DATA_ERROR = -3;

    private final FlateStream stream;
    /** The inflater the checksum is kept for, or null where the stream carries none. */
    private final ZlibInflater checksumOwner;
    private final Inflater inflater = new Inflater(true);
    private long adler = 1L;

    /** The platform's inflater keeps the window itself, of the largest size DEFLATE allows. */
    public WindowBuffer(FlateStream stream, ZlibInflater checksumOwner, int windowSize) {
        this.stream = stream;
        this.checksumOwner = checksumOwner;
    }

    /**
     * Hands the checksum of what was written so far to the target, where there is one, and
     * starts over for the next stream.
     */
    public void setChecksumTarget(long[] target) {
        if (target != null) {
            target[0] = this.adler;
        }
        this.inflater.reset();
        if (this.checksumOwner != null) {
            this.adler = Checksums.adler32(0L, null, 0, 0);
            this.stream.checksum = this.adler;
        }
    }

    /**
     * Decodes as much as the input and the room for output allow: 1 once the last block is
     * decoded, 0 where it made progress, the given result where it could make none, -3 where
     * the data is not DEFLATE data.
     */
    public int process(int result) {
        if (this.inflater.finished()) {
            return Z_STREAM_END;
        }
        boolean progress = false;
        try {
            while (true) {
                int available = this.stream.inAvailable;
                this.inflater.setInput(this.stream.inBuffer, this.stream.inOffset, available);
                int written = this.inflater.inflate(this.stream.outBuffer, this.stream.outOffset,
                        this.stream.outRemaining);
                int consumed = available - this.inflater.getRemaining();
                this.stream.inOffset += consumed;
                this.stream.inAvailable -= consumed;
                this.stream.totalIn += consumed;
                if (written > 0) {
                    if (this.checksumOwner != null) {
                        this.adler = Checksums.adler32(this.adler, this.stream.outBuffer,
                                this.stream.outOffset, written);
                        this.stream.checksum = this.adler;
                    }
                    this.stream.outOffset += written;
                    this.stream.outRemaining -= written;
                    this.stream.totalOut += written;
                }
                progress |= consumed > 0 || written > 0;
                if (this.inflater.finished()) {
                    return Z_STREAM_END;
                }
                if (consumed == 0 && written == 0) {
                    return progress ? Z_OK : result;
                }
            }
        } catch (DataFormatException e) {
            this.stream.label = e.getMessage();
            return Z_DATA_ERROR;
        }
    }

    /** Gives up the decoder's resources. */
    public void release() {
        this.inflater.end();
    }

    /** Fills the window with a preset dictionary that back-references of the data may reach. */
    public void feedInput(byte[] dictionary, int offset, int length) {
        this.inflater.setDictionary(dictionary, offset, length);
    }

    /** The Adler-32 checksum of what was written so far. */
    public int currentAdler() {
        return (int) this.adler;
    }
}
