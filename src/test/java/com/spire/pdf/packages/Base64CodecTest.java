package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The base64 encoding (RFC 4648, 4): four characters give three bytes, white space around and
 * between groups is skipped, and padding ends the data.
 */
public class Base64CodecTest {

    @Test
    public void decodingEmptyOrWhiteSpaceOnlyDataGivesNoBytes() throws IOException {
        assertArrayEquals(new byte[0], Base64.decodeToBytes(new byte[0]));
        assertArrayEquals(new byte[0], Base64.decodeToBytes(" \r\n".getBytes(StandardCharsets.US_ASCII)));
        assertArrayEquals("Ma".getBytes(StandardCharsets.US_ASCII), Base64.decodeToBytes("TWE=\n".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0, Base64.decode(" ", new ByteArrayOutputStream()));
    }
}
