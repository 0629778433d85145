package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

/**
 * A stream read once and kept in chunks, so that the image and document rewriters can read any
 * range of it: a range across chunks read before the length was asked, the whole, and a range
 * past the end refused.
 */
public class ChunkedInputStreamTest {

    @Test
    public void rangesAreReadFromTheKeptChunks() throws IOException {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        ChunkedInputStream stream = new ChunkedInputStream(new ByteArrayInputStream(data), null);
        assertArrayEquals(Arrays.copyOfRange(data, 1020, 1030), stream.readRange(1020, 10));
        assertEquals(3000, stream.getLength());
        assertArrayEquals(data, stream.readBytes());
        try {
            stream.readRange(2995, 10);
            fail("bytes read past the end");
        } catch (IOException expected) {
        }
    }
}
