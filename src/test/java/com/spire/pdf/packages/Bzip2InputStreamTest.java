/*
 * Checks that a bzip2 stream cut short fails when reading reaches the cut, instead of ending
 * quietly.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.junit.Test;

public class Bzip2InputStreamTest {

    /** "hello hello hello bzip2\n" compressed by bzip2 -9. */
    private static final byte[] COMPRESSED = {
        66, 90, 104, 57, 49, 65, 89, 38, 83, 89, 65, 80, -33, 67, 0, 0, 5, -39, -128, 0, 16, 64, 0, 16,
        0, 18, 100, -64, 16, 32, 0, 34, 52, 3, 77, 8, 6, -102, 104, -126, 58, -76, 59, 90, 33, 48, 75,
        -59, -36, -111, 78, 20, 36, 16, 84, 55, -48, -64
    };

    @Test(expected = IllegalStateException.class)
    public void truncatedStreamFailsAtItsEnd() throws Exception {
        // Dropping the last three bytes leaves the compressed stream without its end.
        Bzip2InputStream in = new Bzip2InputStream(
                new ByteArrayInputStream(Arrays.copyOf(COMPRESSED, COMPRESSED.length - 3)));
        // The loop stops only on -1, so the test passes only if IllegalStateException is thrown
        // before that.
        while (in.read() != -1) {
        }
    }
}
