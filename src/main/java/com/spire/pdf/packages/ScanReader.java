package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the four-byte fields of a block in its byte order: big-endian ('M', 77) or
 * little-endian ('I'). Each field is read under its name and description, which an error at the
 * end of the data names.
 */
public class ScanReader {
    private static final int BIG_ENDIAN = 77;

    private final InputStream in;
    private final int byteOrder;

    public ScanReader(InputStream in, int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    /** The next four-byte field. */
    public int readToken(String name, String description) throws IOException {
        int b0 = in.read();
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new EOFException(name + description);
        }
        if (byteOrder == BIG_ENDIAN) {
            return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
        }
        return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }
}
