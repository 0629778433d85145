package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The inflater behind a {@link FlateInputStream}: compressed bytes are fed to it as they
 * arrive, and it hands out what they inflate to. The framing is read from the data itself:
 * a zlib stream, a gzip member, or bare deflate data, as the servers that send "deflate"
 * content differ in which they use.
 */
public class FlateDecoder {
    private Inflater inflater;
    /** Bytes held back until the framing at the start of the data is known. */
    private byte[] head = new byte[0];

    /** Makes the inflater for the body of a response with these headers; the data gives its framing. */
    public FlateDecoder(CodecConfig headers) {
    }

    /** Adds compressed bytes. */
    public void feed(byte[] buffer, int offset, int count) {
        if (count <= 0) {
            return;
        }
        if (this.inflater != null) {
            byte[] rest = new byte[this.inflater.getRemaining() + count];
            int held = rest.length - count;
            if (held > 0) {
                System.arraycopy(this.head, this.head.length - held, rest, 0, held);
            }
            System.arraycopy(buffer, offset, rest, held, count);
            this.head = rest;
            this.inflater.setInput(rest);
            return;
        }
        byte[] joined = new byte[this.head.length + count];
        System.arraycopy(this.head, 0, joined, 0, this.head.length);
        System.arraycopy(buffer, offset, joined, this.head.length, count);
        this.head = joined;
        start();
    }

    /** Chooses the framing once enough of the data is there, and starts inflating after its header. */
    private void start() {
        byte[] data = this.head;
        if (data.length < 2) {
            return;
        }
        int b0 = data[0] & 0xFF;
        int b1 = data[1] & 0xFF;
        int skip = 0;
        boolean zlib = false;
        if (b0 == 0x1F && b1 == 0x8B) {
            skip = gzipHeaderLength(data);
            if (skip < 0) {
                return; // the gzip header is not complete yet
            }
        } else if ((b0 & 0x0F) == 8 && (b0 >> 4) <= 7 && (b1 & 0x20) == 0 && ((b0 << 8) | b1) % 31 == 0) {
            // a zlib header: deflate, a window of at most 32K, no preset dictionary, check bits
            zlib = true;
        }
        this.inflater = new Inflater(!zlib);
        byte[] body = new byte[data.length - skip];
        System.arraycopy(data, skip, body, 0, body.length);
        this.head = body;
        this.inflater.setInput(body);
    }

    /** The length of the gzip member header at the start of the data, or -1 where it goes on past it. */
    private static int gzipHeaderLength(byte[] data) {
        if (data.length < 10) {
            return -1;
        }
        int flags = data[3] & 0xFF;
        int pos = 10;
        if ((flags & 4) != 0) { // FEXTRA
            if (data.length < pos + 2) {
                return -1;
            }
            pos += 2 + ((data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8);
        }
        for (int bit = 8; bit <= 16; bit <<= 1) { // FNAME, then FCOMMENT: zero-terminated
            if ((flags & bit) != 0) {
                while (pos < data.length && data[pos] != 0) {
                    pos++;
                }
                if (pos >= data.length) {
                    return -1;
                }
                pos++;
            }
        }
        if ((flags & 2) != 0) { // FHCRC
            pos += 2;
        }
        return pos <= data.length ? pos : -1;
    }

    /** Inflates into the buffer what the bytes fed so far give, and returns how many bytes it wrote. */
    public int inflate(byte[] buffer, int offset, int count) {
        if (this.inflater == null || count <= 0) {
            return 0;
        }
        try {
            int total = 0;
            while (total < count && !this.inflater.finished()) {
                int n = this.inflater.inflate(buffer, offset + total, count - total);
                if (n == 0 && (this.inflater.needsInput() || this.inflater.needsDictionary())) {
                    break;
                }
                total += n;
            }
            return total;
        } catch (DataFormatException e) {
            throw new InvalidDataException(e.getMessage());
        }
    }

    /** Whether more compressed bytes are needed before anything more can be inflated. */
    public boolean needsInput() {
        if (this.inflater == null) {
            return true;
        }
        return !this.inflater.finished() && this.inflater.needsInput();
    }

    /** The number of compressed bytes fed and not yet inflated. */
    public int pendingSize() {
        return this.inflater == null ? this.head.length : this.inflater.getRemaining();
    }
}
