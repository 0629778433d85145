package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.Test;

/**
 * An embedded TrueType font program (a FontFile2 stream) as a PDF font draws text with it
 * (EmbeddedFont: getGlyphId, then getGlyphState): the glyph the font's Unicode cmap gives each
 * character, and that glyph's outline and advance at the text size, y growing downwards, a
 * composite glyph's components each placed at its offset; checked against the JDK's font reader
 * on the same font (the test classpath's DroidSans).
 */
public class FontProgramTest {

    @Test
    public void drawsEachCharactersGlyphAsTheJdkOutlinesIt() throws Exception {
        byte[] data;
        try (InputStream in = FontProgramTest.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            data = in.readAllBytes();
        }
        FontProgram program = new FontProgram();
        program.setData(new ByteArrayStream(data));
        Font font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(data)).deriveFont(1000f);
        FontRenderContext context = new FontRenderContext(null, true, true);

        // e acute and A ring are composite glyphs (a base letter and an accent); the others simple
        for (char c : "Ag%\u20AC\u0416\u00E9\u00C5".toCharArray()) {
            java.awt.font.GlyphVector expected = font.createGlyphVector(context, new char[] {c});
            int glyph = program.getGlyphId(c);
            assertEquals(String.valueOf(c), expected.getGlyphCode(0), glyph);
            StateBundle state = program.getGlyphState(glyph, 1000f);
            assertEquals(String.valueOf(c), c > 0xC0 && c < 0x100, state.isFlagged());
            Rectangle2D wanted = expected.getOutline().getBounds2D();
            RectF2 bounds = state.getPrimary().getBoundingBox();
            assertEquals(String.valueOf(c), wanted.getMinX(), bounds.getX(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMinY(), bounds.getY(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMaxX(), bounds.getX() + bounds.getWidth(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMaxY(), bounds.getY() + bounds.getHeight(), 1.0);
            assertEquals(String.valueOf(c), expected.getGlyphMetrics(0).getAdvance(), state.getSecondary().getPaddingRight(), 0.5);
        }
        // a character the font has no glyph for selects the missing glyph, 0
        assertFalse(font.canDisplay('\u4E00'));
        assertEquals(0, program.getGlyphId('\u4E00'));
    }
}
