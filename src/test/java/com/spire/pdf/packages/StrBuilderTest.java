package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The library's string builder: edits by index and count change the text it returns next, even
 * after it has handed out its text once; indexes outside the text are refused.
 */
public class StrBuilderTest {

    @Test
    public void editsByIndexAndCountShowInTheNextText() {
        StrBuilder builder = new StrBuilder("hello");
        assertEquals("hello", builder.toString());
        builder.appendChar('!');
        builder.setCharAt(0, 'H');
        assertEquals("Hello!", builder.toString());
        assertEquals("ell", builder.substring(1, 3));
        builder.setLength(3);
        builder.setLength(4);
        assertEquals("Hel\0", builder.toString());

        StrBuilder pieces = new StrBuilder();
        pieces.appendCharRepeated('-', 3);
        pieces.appendSubstring("abcdef", 2, 3);
        assertEquals("---cde", pieces.toString());
    }

    @Test
    public void refusesIndexesOutsideTheText() {
        StrBuilder builder = new StrBuilder("abcde");
        try {
            builder.charAt(5);
            fail("char past the end");
        } catch (IndexOutOfRangeException expected) {
        }
        assertEquals("abcde", builder.toString());
    }
}
