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
        builder.insert(0, ">> ");
        builder.insertChar(3, '*');
        assertEquals(">> *hello!", builder.toString());
        builder.delete(0, 4);
        builder.replace("l", "LL");
        assertEquals("heLLLLo!", builder.toString());
        builder.replaceRange("L", "", 0, 4);
        builder.setCharAt(0, 'H');
        assertEquals("HeLLo!", builder.toString());
        assertEquals("eLL", builder.substring(1, 3));
        builder.setLength(3);
        builder.setLength(4);
        assertEquals("HeL\0", builder.toString());

        StrBuilder grown = new StrBuilder();
        for (int i = 0; i < 40; i++) {
            grown.appendChar((char) ('a' + i % 26));
        }
        grown.replaceCharsFromTo('a', 'A', 26, 14);
        assertEquals("abcdefghijklmnopqrstuvwxyzAbcdefghijklmn", grown.toString());

        StrBuilder pieces = new StrBuilder();
        pieces.appendCharRepeated('-', 3);
        pieces.appendSubstring("abcdef", 2, 3);
        pieces.appendCharArray(new char[] { 'x', 'y', 'z' }, 1, 2);
        pieces.insertRepeated(1, "ab", 2);
        assertEquals("-abab--cdeyz", pieces.toString());
    }

    @Test
    public void refusesIndexesOutsideTheText() {
        StrBuilder builder = new StrBuilder("abcde");
        try {
            builder.delete(2, 4);
            fail("delete past the end");
        } catch (CalendarException expected) {
        }
        try {
            builder.insert(6, "x");
            fail("insert past the end");
        } catch (CalendarException expected) {
        }
        try {
            builder.charAt(5);
            fail("char past the end");
        } catch (IndexOutOfRangeException expected) {
        }
        assertEquals("abcde", builder.toString());
    }
}
