/*
 * Tests that FlateEncoder's output is zlib data and that its decoder tolerates damaged input, with
 * the JDK's Inflater and Deflater as the oracle. sample builds 20000 bytes of repeated
 * content-stream text, which compresses well, and inflate decodes the encoder's output with the
 * JDK. The first test encodes at two compression levels and checks the bytes and block type of the
 * result. The second and third tests build streams with the JDK's Deflater and feed whole, cut,
 * corrupted, garbage and headerless data to decodeBytes.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.PdfCompressionLevel;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import org.junit.Test;

/**
 * The FlateDecode filter (ISO 32000-1 7.4.4): what a saved stream is compressed to is zlib data
 * (RFC 1950) that the JDK's inflater restores, stored blocks only at the level None; cut data
 * decodes to what it held before the cut, and data whose Adler-32 check is wrong to all it holds.
 */
public class FlateEncoderTest {

    private static byte[] sample() {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // The 36-character line repeats, and i / 5000 shifts each 5000-byte quarter up by 0 to
            // 3, so the quarters differ; byte 5000 is index 32, a space, plus 1, giving '!'.
            data[i] = (byte) ("BT /F1 12 Tf 72 712 Td (page) Tj ET\n".charAt(i % 36) + i / 5000);
        }
        return data;
    }

    private static byte[] inflate(byte[] zlib) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(zlib);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            // A zero count while the inflater wants more input means the data ran out before its
            // end marker, and without this check the loop would spin forever.
            assertTrue("the zlib data ends early", n > 0 || !inflater.needsInput());
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    @Test
    public void savedStreamsAreZlibDataAndStoredAtLevelNone() throws Exception {
        byte[] data = sample();
        byte[] normal = new FlateEncoder(PdfCompressionLevel.Normal).encodeBytes(data);
        assertArrayEquals(data, inflate(normal));
        // The repeated text compresses to less than a tenth of its size at the Normal level.
        assertTrue(normal.length < data.length / 10);

        byte[] stored = new FlateEncoder(PdfCompressionLevel.None).encodeBytes(data);
        assertArrayEquals(data, inflate(stored));
        // Byte 2 is the first byte after the two-byte zlib header; bit 0 is BFINAL and bits 1 and
        // 2 are BTYPE (RFC 1951).
        assertEquals(0, (stored[2] >> 1) & 3); // the first block's type: no compression
        // Stored blocks add a header per block on top of the zlib header and the Adler-32, so the
        // output is longer than the input.
        assertTrue(stored.length > data.length);
    }

    @Test
    public void cutDataKeepsWhatItHeldAndAWrongCheckLosesNothing() {
        byte[] data = sample();
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] zlib = new byte[data.length];
        // finish() was called first, so this writes the complete stream with its checksum; a
        // buffer the size of the data is enough because the sample shrinks to under a tenth.
        int length = deflater.deflate(zlib, 0, zlib.length, Deflater.FULL_FLUSH);
        deflater.end();
        FlateEncoder filter = new FlateEncoder();
        assertArrayEquals(data, filter.decodeBytes(Arrays.copyOf(zlib, length)));

        // Half the stream stops inside the deflate data, and decodeBytes must give back a proper,
        // non-empty prefix of the original.
        byte[] cut = filter.decodeBytes(Arrays.copyOf(zlib, length / 2));
        assertTrue(cut.length > 0 && cut.length < data.length);
        assertArrayEquals(Arrays.copyOf(data, cut.length), cut);

        byte[] damaged = Arrays.copyOf(zlib, length);
        // Adler-32 is the stream's last four bytes, so length - 2 is one of its middle bytes.
        damaged[length - 2] ^= 0x5A; // inside the Adler-32 check
        assertArrayEquals(data, filter.decodeBytes(damaged));
        // Three bytes that are no zlib header give an empty result instead of an exception.
        assertEquals(0, filter.decodeBytes(new byte[] {1, 2, 3}).length);
    }

    @Test
    public void bareDeflateDataDecodes() {
        byte[] data = sample();
        // nowrap true writes raw deflate without the zlib header and the Adler-32, which
        // decodeBytes must still recognise.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
        byte[] raw = new byte[data.length];
        int length = deflater.deflate(raw);
        deflater.end();
        assertArrayEquals(data, new FlateEncoder().decodeBytes(Arrays.copyOf(raw, length)));
    }
}
