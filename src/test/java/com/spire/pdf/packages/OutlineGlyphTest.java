package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import org.junit.Test;

/**
 * A character's glyph, its advance and outline, as a TrueType font gives it (the cmap's format 4 subtable picks the
 * glyph, its contours of on- and off-curve points make the path, a composite glyph's components
 * are placed at their offsets), against the JDK's own outline of the same character in the same
 * font (the test classpath's DroidSans).
 */
public class OutlineGlyphTest {

    private static InputStream fontFile(String name) {
        return OutlineGlyphTest.class.getClassLoader().getResourceAsStream("fonts/" + name + ".ttf");
    }

    private static Path2D.Double awtPath(GeneralPath path) {
        NumericSink segments = path.getPaint(null);
        Path2D.Double result = new Path2D.Double(Path2D.WIND_NON_ZERO);
        double[] c = new double[6];
        for (; !segments.isClosed(); segments.reset()) {
            switch (segments.writeDoubles(c)) {
                case NumericSink.MODE_ZERO: result.moveTo(c[0], c[1]); break;
                case NumericSink.MODE_ONE: result.lineTo(c[0], c[1]); break;
                case NumericSink.MODE_TWO: result.quadTo(c[0], c[1], c[2], c[3]); break;
                case NumericSink.MODE_THREE: result.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]); break;
                default: result.closePath();
            }
        }
        return result;
    }

    private static void assertSameOutline(Font jdk, TrueTypeFont2 font, char ch) {
        Path2D.Double outline = awtPath((GeneralPath) font.getGlyph(ch).toPath());
        java.awt.font.GlyphVector glyphs = jdk.createGlyphVector(new FontRenderContext(null, false, true), new char[] {ch});
        assertEquals("advance of " + ch, glyphs.getGlyphMetrics(0).getAdvance(), font.getGlyph(ch).getAdvance().getWidth(), 0.01);
        Shape expected = glyphs.getOutline();
        Rectangle2D box = expected.getBounds2D();
        Rectangle2D got = outline.getBounds2D();
        // within a font unit (at most 1 at this size)
        assertEquals("left of " + ch, box.getMinX(), got.getMinX(), 1.0);
        assertEquals("top of " + ch, box.getMinY(), got.getMinY(), 1.0);
        assertEquals("right of " + ch, box.getMaxX(), got.getMaxX(), 1.0);
        assertEquals("bottom of " + ch, box.getMaxY(), got.getMaxY(), 1.0);
        int differ = 0;
        int samples = 0;
        for (double x = box.getMinX() + 2.5; x < box.getMaxX(); x += 5) {
            for (double y = box.getMinY() + 2.5; y < box.getMaxY(); y += 5, samples++) {
                if (outline.contains(x, y) != expected.contains(x, y)) {
                    differ++;
                }
            }
        }
        assertTrue("inside of " + ch + ": " + differ + " of " + samples, differ * 50 < samples);
    }

    @Test
    public void eachCharacterGivesTheOutlineOfItsOwnGlyph() throws Exception {
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, fontFile("DroidSans")).deriveFont(1000f);
        TrueTypeFont2 font = new TrueTypeFont2("DroidSans", fontFile("DroidSans"), 0, 1000);
        // \u00e9, \u00c5 and \u00f1 are composite glyphs here: a base letter and an accent placed on it
        for (char ch : "AgO8@\u00e9\u00c5\u00f1".toCharArray()) {
            assertSameOutline(jdk, font, ch);
        }
        assertTrue(awtPath((GeneralPath) font.getGlyph(' ').toPath()).getBounds2D().isEmpty());
    }

    @Test
    public void codesFromU8000OnFindTheirGlyphsToo() throws Exception {
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, fontFile("DroidSansFallback")).deriveFont(1000f);
        TrueTypeFont2 font = new TrueTypeFont2("DroidSansFallback", fontFile("DroidSansFallback"), 0, 1000);
        // segments starting at or above 0x8000, some through the glyph index array (idRangeOffset)
        for (char ch : "\u9f8d\uac00\uf900\uff21".toCharArray()) {
            assertSameOutline(jdk, font, ch);
        }
    }
}
