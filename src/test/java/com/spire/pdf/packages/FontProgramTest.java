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
 * on the same font (the test classpath's DroidSans, and DroidSansMono, whose glyph offsets are
 * 16-bit and whose glyphs share one advance).
 */
public class FontProgramTest {

    private static FontProgram program(String file) throws Exception {
        byte[] data;
        try (InputStream in = FontProgramTest.class.getClassLoader().getResourceAsStream("fonts/" + file)) {
            data = in.readAllBytes();
        }
        FontProgram program = new FontProgram();
        program.setData(new ByteArrayStream(data));
        return program;
    }

    // Each character's glyph id, outline box and advance at 1000 units against the JDK's
    private static void assertDrawnAsTheJdk(FontProgram program, String text) throws Exception {
        Font font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(program.getProgramBytes())).deriveFont(1000f);
        FontRenderContext context = new FontRenderContext(null, true, true);
        for (char c : text.toCharArray()) {
            java.awt.font.GlyphVector expected = font.createGlyphVector(context, new char[] {c});
            int glyph = program.getGlyphId(c);
            assertEquals(String.valueOf(c), expected.getGlyphCode(0), glyph);
            StateBundle state = program.getGlyphState(glyph, 1000f);
            Rectangle2D wanted = expected.getOutline().getBounds2D();
            RectF2 bounds = state.getPrimary().getBoundingBox();
            assertEquals(String.valueOf(c), wanted.getMinX(), bounds.getX(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMinY(), bounds.getY(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMaxX(), bounds.getX() + bounds.getWidth(), 1.0);
            assertEquals(String.valueOf(c), wanted.getMaxY(), bounds.getY() + bounds.getHeight(), 1.0);
            assertEquals(String.valueOf(c), expected.getGlyphMetrics(0).getAdvance(), state.getSecondary().getPaddingRight(), 0.5);
        }
    }

    @Test
    public void drawsEachCharactersGlyphAsTheJdkOutlinesIt() throws Exception {
        FontProgram program = program("DroidSans.ttf");
        // e acute and A ring are composite glyphs (a base letter and an accent); the others simple
        assertDrawnAsTheJdk(program, "Ag%\u20AC\u0416\u00E9\u00C5");
        Font font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(program.getProgramBytes()));
        // a character the font has no glyph for selects the missing glyph, 0
        assertFalse(font.canDisplay('\u4E00'));
        assertEquals(0, program.getGlyphId('\u4E00'));
    }

    @Test
    public void aFontOfShortGlyphOffsetsAndOneMetricDrawsAsTheJdk() throws Exception {
        // DroidSansMono: 'loca' of 16-bit offsets (halved, indexToLocFormat 0), and 'hmtx' of one
        // long metric, whose advance the later glyphs (the euro sign, 538; Zhe, 430) take
        assertDrawnAsTheJdk(program("DroidSansMono.ttf"), "Ag%\u20AC\u0416\u00E9\u00C5\u00F1");
    }
}
