package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The ASCII85Decode filter (PDF 32000-1, 7.4.3): five digits '!'..'u' give four bytes, 'z' four
 * zero bytes, a last group of n digits n - 1 bytes, white space is skipped and '~>' ends the data.
 */
public class Ascii85FilterTest {

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** As an image's data is decoded (PdfImage3). */
    private static byte[] decodeStream(String text) {
        ByteArrayStream decoded = (ByteArrayStream) new Ascii85Filter().decodeStream(new ByteArrayStream(bytes(text)));
        return decoded.toByteArray();
    }

    @Test
    public void decodesGroupsZerosAndTheLastPartialGroupUpToTheEndMarker() {
        assertArrayEquals(bytes("Man is d"), decodeStream("9jqo^\r\nBlbD-~>"));
        assertArrayEquals(bytes("Man"), decodeStream("9jqo~>"));
        assertArrayEquals(bytes("Ma"), decodeStream("9jn~>"));
        assertArrayEquals(new byte[] {0, 0, 0, 0, 'a', 'b'}, decodeStream("z@:B~>"));
        assertArrayEquals(new byte[] {-1, -1, -1, -1}, decodeStream("s8W-!~>"));
    }

    /** As a stream's data is decoded (PdfStream) : every decoded byte, nothing after the marker. */
    @Test
    public void decodeBytesGivesAllTheDecodedBytes() {
        assertArrayEquals(bytes("hello world"), new Ascii85Filter().decodeBytes(bytes("BOu!rD]j7BEbo7~>")));
        assertArrayEquals(bytes("Man is d"), new Ascii85Filter().decodeBytes(bytes("9jqo^BlbD-")));
    }

    @Test
    public void aFilterThatDecodedAPartialGroupDecodesTheNextDataAfresh() {
        Ascii85Filter filter = new Ascii85Filter();
        assertArrayEquals(bytes("Ma"), filter.decodeBytes(bytes("9jn~>")));
        assertArrayEquals(bytes("Man"), filter.decodeBytes(bytes("9jqo~>")));
    }

    @Test(expected = FilterException.class)
    public void zInsideAGroupIsAnError() throws Exception {
        new Ascii85Filter().decodeInto(bytes("9jz"), new ByteArrayStream());
    }
}
