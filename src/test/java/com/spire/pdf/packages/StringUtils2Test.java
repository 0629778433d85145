package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The library's string splits and trims, as the .NET string methods they stand for define them;
 * the JDK's split on white space (regex \s, the same ASCII white space) and String.trim are the oracles.
 */
public class StringUtils2Test {

    @Test
    public void noSeparatorsSplitsAtEachWhiteSpace() {
        // PdfCanvas splits a justified line into its words so, and PdfCanvasRenderer counts them
        String line = "Justified  text\tin\r\nwords ";
        assertArrayEquals(line.split("\\s", -1), StringUtils2.splitOnChars(line, (char[]) null));
        assertArrayEquals("one two".split("\\s", -1), StringUtils2.splitWhitespace("one two"));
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
}
