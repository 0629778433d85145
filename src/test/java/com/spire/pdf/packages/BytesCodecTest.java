/*
 * Checks splitting a string at one separator character.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BytesCodecTest {

    @Test
    public void splitStringKeepsEmptyFields() {
        // A leading separator and two adjacent separators each give an empty field.
        assertArrayEquals(new String[] {"", "a", "", "b"}, BytesCodec.splitString(",a,,b", ','));
    }
}
