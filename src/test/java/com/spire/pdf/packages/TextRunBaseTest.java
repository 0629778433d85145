package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.Hashtable;

import org.junit.Test;

/**
 * A run of text as the content renderer measures it to move the text matrix past it (the run's
 * scaled form, PlatformFactory.createContentSource): the glyphs' widths and the character
 * spacing, scaled by the horizontal scaling, and the TJ number that follows the run, in
 * thousandths of the font size: tx = ((w0 - Tj/1000) x Tfs + Tc) x Th (ISO 32000-1 9.4.4).
 */
public class TextRunBaseTest {

    /** The renderer's graphics on a page, with text at 10 Tf. */
    private static GraphicsWrapper textAtTenPoints() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        wrapper.setFontWithSize(null, 10f); // 10 Tf
        return wrapper;
    }

    @Test
    public void advanceTakesTheCharacterSpacingAndTheKerningScaledByTheHorizontalScaling() {
        GraphicsWrapper wrapper = textAtTenPoints();
        wrapper.setCharSpacing(1); // 1 Tc
        wrapper.setHorizontalScale(50); // 50 Tz
        // "ab", each glyph 500 units wide: 5 in text space at 10 points; then -500 in a TJ array
        Hashtable widths = new Hashtable();
        widths.put((int) 'a', new Rect2(5, 10));
        widths.put((int) 'b', new Rect2(5, 10));
        ContentSource run = PlatformFactory.createContentSource(wrapper.getGraphics(), null, "ab", new GlyphRef[2],
                new byte[] {0, 'a', 0, 'b'}, 2, 10, widths, null, 10, -500, true, true, null);

        assertEquals((5 + 1 + 5 + 1) * 0.5, run.measureWidth(), 1e-9);
        // the renderer moves on by the width less this: -(-500 / 1000) x 10 x 0.5 further
        assertEquals(-500 / 1000.0 * 10 * 0.5, run.getScaledSpacing(), 1e-9);
    }

    @Test
    public void wordSpacingAfterASpaceIsScaledByTheHorizontalScalingToo() {
        // tx = ((w0 - Tj/1000) x Tfs + Tc + Tw) x Th, Tw after code 32 only (ISO 32000-1 9.4.4; PDFBox's
        // PDFTextStripper places the glyph after "a b" there too)
        GraphicsWrapper wrapper = textAtTenPoints();
        wrapper.setCharScale(2); // 2 Tw
        wrapper.setHorizontalScale(50); // 50 Tz
        Hashtable widths = new Hashtable();
        widths.put((int) 'a', new Rect2(5, 10));
        widths.put((int) ' ', new Rect2(2.5, 10));
        ContentSource run = PlatformFactory.createContentSource(wrapper.getGraphics(), null, "a a", new GlyphRef[3],
                new byte[] {0, 'a', 0, ' ', 0, 'a'}, 2, 10, widths, null, 12.5, 0, true, true, null);

        assertEquals((5 + 2.5 + 2 + 5) * 0.5, run.measureWidth(), 1e-9);
    }

    @Test
    public void eachCharactersBoxIsAsWideAsItsGlyphsAdvance() {
        // the advance each character's box gives PdfGraphicsProcessor.applyTextRun, which lays the
        // run's glyph positions out from it: "ab" at 10 Tf under 50 Tz, glyphs 500 and 700 units wide
        GraphicsWrapper wrapper = textAtTenPoints();
        wrapper.setHorizontalScale(50); // 50 Tz
        Hashtable widths = new Hashtable();
        widths.put((int) 'a', new Rect2(5, 10));
        widths.put((int) 'b', new Rect2(7, 10));
        ContentSource run = PlatformFactory.createContentSource(wrapper.getGraphics(), null, "ab", new GlyphRef[2],
                new byte[] {0, 'a', 0, 'b'}, 2, 10, widths, null, 12, 0, true, true, null);

        java.util.Iterator runs = run.getRuns().iterator();
        assertEquals(5 * 0.5, ((CharInfo) runs.next()).getWidthTable().width, 1e-9);
        assertEquals(7 * 0.5, ((CharInfo) runs.next()).getWidthTable().width, 1e-9);
    }
}
