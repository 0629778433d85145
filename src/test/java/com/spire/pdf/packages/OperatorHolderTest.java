package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.Hashtable;

import org.junit.Test;

/**
 * The text state of the page-description canvas (OperatorHolder) as the content renderer's
 * GraphicsWrapper sets it and a text run shown on that canvas reads it.
 */
public class OperatorHolderTest {

    /** A run of "a b" in a 10-point font, shown after the given word spacing (Tw). */
    private static TextRunBase runAfterWordSpacing(double wordSpacing) {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        wrapper.setFontWithSize(null, 10f);
        wrapper.setCharScale(wordSpacing);
        return new TextRunBase(wrapper.getGraphics(), "a b", new GlyphRef[3], new byte[] {'a', ' ', 'b'}, 1, 10,
                new Hashtable(), 0, null, 0, null, false, false, null, null);
    }

    @Test
    public void wordSpacingReachesTheRunAndLeavesTheGlyphSizeAlone() {
        // Tw is added after each space (PDF 9.3.3); glyph space to text space is the font size over 1000 (9.4.4)
        TextRunBase spaced = runAfterWordSpacing(2.5);
        assertEquals(2.5, spaced.getCharInfo(1).getWordSpacing(), 0.0);
        assertEquals(0.01, spaced.getMetrics().getA(), 1e-9);
        assertEquals(0.01, spaced.getMetrics().getD(), 1e-9);

        TextRunBase unspaced = runAfterWordSpacing(0);
        assertEquals(0.0, unspaced.getCharInfo(1).getWordSpacing(), 0.0);
        assertEquals(0.01, unspaced.getMetrics().getA(), 1e-9);
    }

    @Test
    public void textRenderingModeReachesTheTextState() {
        // Tr takes 0-7 (PDF 9.3.6, Table 106): 3 shows nothing (OCR text layers), 4 and above clip;
        // the text state answers it to the canvas, which adds text to the clip from 4 on
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        for (int mode = 0; mode < 8; mode++) {
            wrapper.setLineCap(mode);
            assertEquals(mode, wrapper.getTextState().getRenderingMode());
        }
    }
}
