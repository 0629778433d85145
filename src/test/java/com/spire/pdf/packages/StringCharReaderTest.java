/*
 * Walks one reader over "xyz" from its first character to past its end, then checks the two
 * failures: a bad count and use after close.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Reading a string as a text reader: lines end at "\n", "\r" or "\r\n"; reads stop at the end. */
public class StringCharReaderTest {

    @Test
    public void readsCharactersUpToTheEndAndRefusesWhenClosedOrOverrun() {
        StringCharReader reader = new StringCharReader("xyz");
        assertEquals('x', reader.peekChar());
        assertEquals('x', reader.readChar());
        char[] buffer = new char[5];
        // Four characters are asked for from index 1, but after 'x' only two remain, so the count
        // comes back as 2.
        assertEquals(2, reader.read(buffer, 1, 4));
        assertEquals("yz", new String(buffer, 1, 2));
        assertEquals(-1, reader.peekChar());
        assertEquals(-1, reader.readChar());
        // At the end a bulk read gives 0, where the single-character calls give -1.
        assertEquals(0, reader.read(buffer, 0, 3));
        try {
            new StringCharReader("abc").read(new char[2], 0, 3);
            fail("a count past the buffer");
        } catch (ArgumentException expected) {
        }
        reader.closeReader();
        try {
            reader.readChar();
            fail("read after close");
        } catch (DisposedObjectException expected) {
        }
    }
}
