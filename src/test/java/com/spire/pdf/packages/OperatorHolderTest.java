package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.Hashtable;

import org.junit.Test;

/**
 * The text state of the page-description canvas (OperatorHolder) as the content renderer's
 * GraphicsWrapper sets it and a text run shown on that canvas reads it.
 */
public class OperatorHolderTest {

    /** A wrapper drawing on a 100 x 100 page, as the content renderer's. */
    private static GraphicsWrapper newWrapper() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        return wrapper;
    }

    /** A run of "a b" in a 10-point font, shown after the given word spacing (Tw). */
    private static TextRunBase runAfterWordSpacing(double wordSpacing) {
        GraphicsWrapper wrapper = newWrapper();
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
        GraphicsWrapper wrapper = newWrapper();
        for (int mode = 0; mode < 8; mode++) {
            wrapper.setLineCap(mode);
            assertEquals(mode, wrapper.getTextState().getRenderingMode());
        }
    }

    @Test
    public void qSavesTheTextStateAndBtResetsTheTextMatrix() {
        // the text state is part of the graphics state (8.4.1, Table 52): Q gives back the Tf, Tc,
        // Tw, Tz, TL and Ts in force at q; BT sets Tm and Tlm to the identity (9.4.1)
        GraphicsWrapper wrapper = newWrapper();
        wrapper.setFontWithSize(null, 12f);
        wrapper.setCharSpacing(1);
        wrapper.setCharScale(2);
        wrapper.setHorizontalScale(80);
        wrapper.setTextLeading(14);
        wrapper.setTextRise(3);
        wrapper.saveState();
        wrapper.setFontWithSize(null, 6f);
        wrapper.setCharSpacing(5);
        wrapper.setCharScale(6);
        wrapper.setHorizontalScale(50);
        wrapper.setTextLeading(7);
        wrapper.setTextRise(-2);
        wrapper.restoreState();
        DrawingSurface text = wrapper.getTextState();
        assertArrayEquals(new double[] {12, 1, 2, 80, 14, 3}, new double[] {text.getFontSize(), text.getCharacterSpacing(),
                text.getWordSpacing(), text.getHorizontalScaling(), text.getTextLeading(), text.getTextRise()}, 0);

        wrapper.concatMatrix(new float[] {0, 1, -1, 0, 100, 50}); // Tm
        wrapper.beginPath(); // BT
        assertArrayEquals(new float[] {1, 0, 0, 1, 0, 0}, new float[] {text.getTextMatrix().getA(), text.getTextMatrix().getB(),
                text.getTextMatrix().getC(), text.getTextMatrix().getD(), text.getTextMatrix().getE(), text.getTextMatrix().getF()}, 0);
        assertEquals(0, text.getLineMatrix().getE(), 0);
        assertEquals(0, text.getLineMatrix().getF(), 0);
    }
}
