package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Path2D;
import java.io.InputStream;
import org.junit.Test;

/**
 * The glyphs of a font that a page's text is drawn with when the font is not embedded: each
 * character's glyph found through the font's Unicode cmap (a format 4 subtable: segments of end
 * and start codes, OpenType cmap) with its advance and outline, against the JDK's own reading of
 * the same fonts (the test classpath's DroidSans), at 1000 units to the em.
 */
public class TrueTypeFont2Test {

    private static InputStream font(String name) {
        return TrueTypeFont2Test.class.getClassLoader().getResourceAsStream("fonts/" + name);
    }

    private static Path2D.Double outline(TestNameStrings glyph) {
        Path2D.Double path = new Path2D.Double();
        double[] c = new double[6];
        for (NumericSink it = ((GeneralPath) glyph.toPath()).getPaint(null); !it.isClosed(); it.reset()) {
            int type = it.writeDoubles(c);
            if (type == 0) {
                path.moveTo(c[0], c[1]);
            } else if (type == 1) {
                path.lineTo(c[0], c[1]);
            } else if (type == 2) {
                path.quadTo(c[0], c[1], c[2], c[3]);
            } else if (type == 3) {
                path.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
            } else {
                path.closePath();
            }
        }
        return path;
    }

    private static void assertGlyphs(String file, String text) throws Exception {
        TrueTypeFont2 font = new TrueTypeFont2("test", font(file), 0, 1000);
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, font(file)).deriveFont(1000f);
        FontRenderContext frc = new FontRenderContext(null, false, true);
        for (char ch : text.toCharArray()) {
            GlyphVector expected = jdk.createGlyphVector(frc, new char[] {ch});
            TestNameStrings glyph = font.getGlyph(ch);
            assertEquals("advance of " + ch, expected.getGlyphMetrics(0).getAdvance(), glyph.getAdvance().getWidth(), 0.01);
            Path2D.Double outline = outline(glyph);
            java.awt.Shape reference = expected.getGlyphOutline(0);
            int inside = 0;
            int differ = 0;
            for (int y = -1000; y < 400; y += 5) {
                for (int x = -50; x < 1100; x += 5) {
                    boolean in = outline.contains(x + 0.5, y + 0.5);
                    inside += in ? 1 : 0;
                    differ += in != reference.contains(x + 0.5, y + 0.5) ? 1 : 0;
                }
            }
            assertTrue("outline of " + ch + ": " + differ + " of " + inside, inside > 1000 && differ < 5);
        }
    }

    @Test
    public void eachCharacterHasTheGlyphTheCmapGivesIt() throws Exception {
        assertGlyphs("DroidSans.ttf", "aW@Q");
    }

    @Test
    public void codesFromU8000OnFindTheirGlyphsInTheGlyphIndexArray() throws Exception {
        // CJK compatibility ideographs: segments whose start codes have the top bit set and whose
        // glyph indexes stand in the subtable's glyph index array (idRangeOffset not 0)
        assertGlyphs("DroidSansFallback.ttf", "\uf95e\uf98e");
    }
}
