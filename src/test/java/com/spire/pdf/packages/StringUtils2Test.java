package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The library's string splits, trims and ranges, as the .NET string methods they stand for define
 * them; the JDK's split on white space (regex \s, the same ASCII white space), String.trim and
 * String.substring over the range are the oracles.
 */
public class StringUtils2Test {

    @Test
    public void noSeparatorsSplitsAtEachWhiteSpace() {
        // PdfCanvas splits a justified line into its words so, and PdfCanvasRenderer counts them
        String line = "Justified  text\tin\r\nwords ";
        assertArrayEquals(line.split("\\s", -1), StringUtils2.splitOnChars(line, (char[]) null));
        assertArrayEquals(new String[] {"single"}, StringUtils2.splitOnChars("single", (char[]) null));
        // with empty entries dropped, only the words stay
        assertArrayEquals(new String[] {"a", "b"}, StringUtils2.splitOptions("  a \n b ", null, Integer.MAX_VALUE, 1));
    }

    @Test
    public void separatorsSplitKeepingEmptyEntriesAndTrimsTakeOnlyTheEnds() {
        assertArrayEquals("a,,b,".split(",", -1), StringUtils2.splitOnChars("a,,b,", ','));
        assertArrayEquals(new String[] {"a", "b,c"}, StringUtils2.splitOnCharsLimit("a,b,c", new char[] {','}, 2));
        assertEquals("ab/c", StringUtils2.trimChars("//ab/c/", '/'));
        assertEquals(" \t a b \n".trim(), StringUtils2.trimWhitespace(" \t a b \n"));
    }

    @Test
    public void rangesTakeAStartAndACount() {
        // .NET's Substring(start, length), Remove(start, count), IndexOf(c, start, count) and
        // LastIndexOf(c, start, count): PdfTextLayouter and PdfContentDecoder cut text so
        String s = "abcabcXYZabc";
        assertEquals(s.substring(3, 3 + 6), StringUtils2.substringRange(s, 3, 6));
        assertEquals(s.substring(0, 3) + s.substring(3 + 6), StringUtils2.removeRange(s, 3, 6));
        // the 'X' at 6 lies in the three characters from 4; the 'a' at 9 not in the five from 4
        assertEquals(s.indexOf('X', 4), StringUtils2.indexOfChar(s, 'X', 4, 3));
        assertEquals(-1, StringUtils2.indexOfChar(s, 'a', 4, 5));
        // backwards from 8: none in the five characters 4 to 8, the one at 3 in the nine 0 to 8
        assertEquals(-1, StringUtils2.lastIndexOfChar(s, 'a', 8, 5));
        assertEquals(s.lastIndexOf('a', 8), StringUtils2.lastIndexOfChar(s, 'a', 8, 9));
    }
}
