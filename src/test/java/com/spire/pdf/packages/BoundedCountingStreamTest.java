package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

/**
 * The counting stream counts the bytes its reads hand over, and nothing for a read at the end.
 */
public class BoundedCountingStreamTest {

    @Test
    public void aReadAtTheEndCountsNothing() throws Exception {
        BoundedCountingStream in = new BoundedCountingStream(new ByteArrayInputStream(new byte[] {1, 2, 3}), 10);
        byte[] buffer = new byte[8];
        assertEquals(3, in.read(buffer));
        assertEquals(-1, in.read(buffer));
        assertEquals(3, in.getBytesRead());
    }
}
