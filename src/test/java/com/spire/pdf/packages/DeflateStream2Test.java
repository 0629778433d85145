/*
 * Checks that the deflate stream writes raw deflate data that the JDK's Inflater reads back, that
 * the three-argument constructor can leave the base stream open after close, that a stream only
 * works in the direction of its mode (0 compresses, 1 decompresses), and that a read of zero bytes
 * returns 0 without blocking.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import org.junit.Test;

/**
 * Raw deflate data (RFC 1951, no zlib wrapper), as a zip entry of a written document holds it
 * and as the library compresses and decompresses byte blocks.
 */
public class DeflateStream2Test {

    private static final byte[] TEXT = ("<w:document><w:body><w:p><w:r><w:t>Hello, Hello, Hello</w:t>"
            + "</w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8);

    private static byte[] inflateRaw(byte[] data, int size) throws Exception {
        // The true argument makes the Inflater expect no zlib header or checksum, so these tests
        // fail if the stream wraps its data.
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        byte[] out = new byte[size];
        assertEquals(size, inflater.inflate(out));
        // A finished inflater means the data ends with a final block and nothing was cut short.
        assertEquals(true, inflater.finished());
        return out;
    }

    @Test
    public void compressedDataIsRawDeflateAndTheBaseStreamCanBeLeftOpen() throws Exception {
        // as a zip writer uses it: written in pieces into an entry's stream, which stays open
        ByteArrayStream entry = new ByteArrayStream();
        // With true as the third argument, close ends the deflate data but leaves the entry stream
        // open.
        DeflateStream2 stream = new DeflateStream2(entry, 0, true);
        stream.write(TEXT, 0, 20);
        stream.write(TEXT, 20, TEXT.length - 20);
        stream.close();
        // The total counts uncompressed bytes taken in, across both writes.
        assertEquals(TEXT.length, stream.getTotalIn());
        // This write would fail if closing the deflate stream had closed the entry.
        entry.write(new byte[] {1}, 0, 1);            // still open
        byte[] data = entry.toByteArray();
        // The extra byte written after close is stripped before inflating.
        assertArrayEquals(TEXT, inflateRaw(java.util.Arrays.copyOf(data, data.length - 1), TEXT.length));

        assertArrayEquals(TEXT, inflateRaw(DeflateStream2.compress(TEXT), TEXT.length));
        assertArrayEquals(TEXT, DeflateStream2.decompress(DeflateStream2.compress(TEXT)));
    }

    @Test
    public void aStreamWorksOnlyInItsDirection() {
        DeflateStream2 reader = new DeflateStream2(new ByteArrayStream(new byte[] {0x4B, 0x04, 0x00}), 1);
        try {
            reader.write(TEXT, 0, 1);
            fail("a decompressing stream compressed");
        } catch (IllegalStateException expected) {
        }
        DeflateStream2 writer = new DeflateStream2(new ByteArrayStream(), 0);
        try {
            writer.read(new byte[4], 0, 4);
            fail("a compressing stream decompressed");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * The timeout turns a zero-length read that loops into a failure instead of a hang.
     */
    @Test(timeout = 10000)
    public void aReadOfNoBytesReturnsAtOnce() {
        DeflateStream2 reader = new DeflateStream2(new ByteArrayStream(DeflateStream2.compress(TEXT)), 1);
        byte[] out = new byte[TEXT.length];
        assertEquals(0, reader.read(out, 0, 0));
        assertEquals(TEXT.length, reader.read(out, 0, out.length));
        assertArrayEquals(TEXT, out);
    }
}
