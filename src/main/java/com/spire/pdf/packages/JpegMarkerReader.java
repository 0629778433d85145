package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Walks the marker segments of a JPEG stream (ITU T.81, B.1.1): each call finds the next marker
 * and gives its segment, after which the reader reads that segment's data and no further.
 * Markers without data (start of image, restart, TEM) give segments of no length.
 */
public class JpegMarkerReader extends InputStream {
    private final InputStream input;
    private long position;
    private int remaining;

    public JpegMarkerReader(InputStream input) {
        this.input = input;
    }

    /** The next segment, or null at the end of the image or of the stream. */
    public JpegSegment nextSegment() throws IOException {
        while (this.remaining > 0) {
            if (readRaw() < 0) {
                return null;
            }
            this.remaining--;
        }
        int b = readRaw();
        while (true) {
            if (b < 0) {
                return null;
            }
            if (b != 0xFF) {
                b = readRaw();
                continue;
            }
            int code = readRaw();
            while (code == 0xFF) {
                code = readRaw();
            }
            if (code < 0) {
                return null;
            }
            if (code == 0x00) {
                b = readRaw();
                continue;
            }
            int marker = 0xFF00 | code;
            if (code == 0xD9) {
                return null;
            }
            if (code == 0xD8 || code == 0x01 || (code >= 0xD0 && code <= 0xD7)) {
                return new JpegSegment(marker, 0, this.position);
            }
            int high = readRaw();
            int low = readRaw();
            if (low < 0) {
                return null;
            }
            this.remaining = Math.max(0, ((high << 8) | low) - 2);
            return new JpegSegment(marker, this.remaining, this.position);
        }
    }

    private int readRaw() throws IOException {
        int b = this.input.read();
        if (b >= 0) {
            this.position++;
        }
        return b;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int b = readRaw();
        if (b >= 0) {
            this.remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int n = this.input.read(buffer, offset, Math.min(length, this.remaining));
        if (n > 0) {
            this.position += n;
            this.remaining -= n;
        }
        return n;
    }
}
