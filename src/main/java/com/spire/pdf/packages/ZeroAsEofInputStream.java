package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>This type of stream treats a read(byte[], int, int) result of zero
 * or less as the end of the stream and returns -1 for it.</p>
 */
public class ZeroAsEofInputStream extends FilterInputStream {

    public ZeroAsEofInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public int read(byte[] buffer, int position, int length) throws IOException {

        int result = ResultVerifier.readFrom(in, buffer, position, length);
        return (result > 0) ? result : -1;
    }
}
