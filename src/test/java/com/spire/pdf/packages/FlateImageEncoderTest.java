package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.zip.Inflater;
import org.junit.Test;

/**
 * The FlateDecode filter the output writer compresses its streams with by default (ISO 32000-1
 * 7.4.4: one zlib stream, RFC 1950, of the whole data): the JDK's zlib inflater is the oracle.
 */
public class FlateImageEncoderTest {

    @Test
    public void compressesTheWholeStreamIntoOneZlibStream() throws Exception {
        byte[] data = new byte[40000]; // larger than the encoder's chunk, half of it noise
        new Random(7).nextBytes(data);
        for (int i = 0; i < data.length / 2; i++) {
            data[i] = (byte) ("BT /F1 12 Tf (text) Tj ET\n".charAt(i % 26));
        }
        ContentFilter2 filter = ContentFilter2.create(ContentFilterType.Flate, null);
        assertEquals("FlateDecode", filter.getName());
        byte[] coded = filter.transform(new ByteArrayStream(data)).toByteArray();
        assertTrue(coded.length < data.length * 3 / 4);

        Inflater inflater = new Inflater(); // zlib header and Adler-32 checksum expected
        inflater.setInput(coded);
        byte[] decoded = new byte[data.length + 1];
        int length = inflater.inflate(decoded);
        assertTrue(inflater.finished());
        assertEquals(0, inflater.getRemaining());
        assertEquals(data.length, length);
        byte[] exact = new byte[length];
        System.arraycopy(decoded, 0, exact, 0, length);
        assertArrayEquals(data, exact);
    }
}
