package com.spire.pdf.graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.util.SizeF;
import org.junit.Test;

/**
 * Text laid out into a box with the standard Helvetica: lines broken at words to the box's
 * width, cut to its height with the rest handed back, paragraphs, over-long words split, spaces
 * at line ends, line spacing. Widths are checked against Adobe's Helvetica AFM metrics.
 */
public class PdfStringLayouterTest {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzHS ,";
    private static final int[] AFM = {556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
            556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 722, 667, 278, 278};

    // the width at 10 points of text in Helvetica, from its AFM widths
    private static float width(String text) {
        int units = 0;
        for (char c : text.toCharArray()) {
            units += AFM[CHARS.indexOf(c)];
        }
        return units / 100f;
    }

    private static PdfStringLayoutResult layout(String text, PdfStringFormat format, float w, float h) {
        return new PdfStringLayouter().layout(text, new PdfFont(PdfFontFamily.Helvetica, 10f), format, new SizeF(w, h));
    }

    private static String[] texts(PdfStringLayoutResult result) {
        String[] texts = new String[result.getLines().length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = result.getLines()[i].getText();
        }
        return texts;
    }

    @Test
    public void wordsWrapToTheWidthAndWhatOverflowsTheHeightIsHandedBack() {
        String text = "Hello world, this is a long text that wraps around";
        PdfStringLayoutResult all = layout(text, new PdfStringFormat(), 60, 0);
        assertArrayEquals(new String[]{"Hello world,", "this is a long", "text that", "wraps", "around"}, texts(all));
        for (LineInfo line : all.getLines()) {
            assertEquals(width(line.getText()), line.getWidth(), 0.01f);
            assertTrue(line.getWidth() <= 60);
        }
        assertTrue(all.getLines()[0].getLineType().contains(LineType.First_Paragraph_Line));
        assertTrue(all.getLines()[1].getLineType().contains(LineType.Layout_Break));

        // two lines of the font's height (9.25) fit in 20 points; the rest is the remainder
        PdfStringLayoutResult cut = layout(text, new PdfStringFormat(), 60, 20);
        assertEquals(2, cut.getLines().length);
        assertEquals("text that wraps around", cut.getRemainder());
        assertEquals(18.5f, cut.getActualSize().getHeight(), 0.01f);
        // the space skipped before a wrapped line's first line is counted as laid out
        PdfStringLayoutResult spaced = layout(" bddW", new PdfStringFormat(), 24, 9.25f);
        assertArrayEquals(new String[]{"bdd"}, texts(spaced));
        assertEquals("W", spaced.getRemainder());

        // without the line limit the line that overflows is kept and the height is the box's
        PdfStringFormat unlimited = new PdfStringFormat();
        unlimited.setLineLimit(false);
        PdfStringLayoutResult kept = layout(text, unlimited, 60, 20);
        assertEquals(3, kept.getLines().length);
        assertEquals(20f, kept.getActualSize().getHeight(), 0.01f);
    }

    @Test
    public void lineBreaksStartParagraphsAndLongWordsAreSplit() {
        PdfStringLayoutResult result = layout("one\r\ntwo three four\nfive", new PdfStringFormat(), 60, 0);
        assertArrayEquals(new String[]{"one", "two three", "four", "five"}, texts(result));
        assertTrue(result.getLines()[3].getLineType().contains(LineType.First_Paragraph_Line));
        assertNull(result.getRemainder());

        PdfStringLayoutResult split = layout("Supercalifragilistic ok", new PdfStringFormat(), 40, 0);
        assertArrayEquals(new String[]{"Supercal", "ifragilisti", "c ok"}, texts(split));
        assertTrue(width("Supercali") > 40 && width("ifragilistic") > 40);

        // a character wider than the box stops the layout: the rest, from it on, is handed back
        PdfStringLayoutResult wide = layout("ab W cd", new PdfStringFormat(), 8, 0);
        assertArrayEquals(new String[]{"a", "b", ""}, texts(wide));
        assertEquals("W cd", wide.getRemainder());
    }

    @Test
    public void aBoxOnAPageHoldsTheLinesThatFitInItAboveThePageBottom() {
        // ten lines of the font's height (9.25) in a box on a page 50 high, the page's height handed in
        // as TextWidgetLayouter does
        String text = "l0\nl1\nl2\nl3\nl4\nl5\nl6\nl7\nl8\nl9";
        PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 10f);
        // a box at 30 that runs below the page: the 20 points left above the bottom hold two lines
        PdfStringLayoutResult below = new PdfStringLayouter().layoutInRect(text, font, new PdfStringFormat(),
                new RectF(0, 30, 100, 130), 50);
        assertEquals(2, below.getLineCount());
        assertEquals("l2\nl3\nl4\nl5\nl6\nl7\nl8\nl9", below.getRemainder());
        // a box 30 high on the page: three lines
        assertEquals(3, new PdfStringLayouter().layoutInRect(text, font, new PdfStringFormat(),
                new RectF(0, 10, 100, 40), 50).getLineCount());
    }

    @Test
    public void spacesAndLineSpacingAreMeasuredAsTheFormatSays() {
        PdfStringFormat trailing = new PdfStringFormat();
        trailing.setMeasureTrailingSpaces(true);
        assertEquals(width("ab   "), layout("ab   ", trailing, 0, 0).getLines()[0].getWidth(), 0.01f);
        assertEquals(width("ab"), layout("ab   ", new PdfStringFormat(), 0, 0).getLines()[0].getWidth(), 0.01f);

        PdfStringFormat spaced = new PdfStringFormat();
        spaced.setLineSpacing(20f);
        PdfStringLayoutResult result = layout("aa bb cc", spaced, 15, 45);
        assertArrayEquals(new String[]{"aa", "bb"}, texts(result));
        assertEquals("cc", result.getRemainder());
        assertEquals(40f, result.getActualSize().getHeight(), 0.01f);
    }
}
