package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphMetrics;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;

/**
 * A font file read for embedding (PdfTextLayouter.parseFontString) gives each glyph the advance
 * width and left side bearing of its 'hmtx' entry, which the glyph reader takes from the font's
 * metrics table (HorizontalMetricsTable): the JDK's metrics of the same glyphs in the test
 * classpath's DroidSans, at a size of one unit per font unit, are the oracle.
 */
public class HorizontalMetricsTableTest {

    @Test
    public void glyphAdvanceAndSideBearingAreTheFontsOwn() throws Exception {
        File file = File.createTempFile("hmtx", ".ttf");
        file.deleteOnExit();
        try (InputStream in = HorizontalMetricsTableTest.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PdfFontImpl font = (PdfFontImpl) PdfTextLayouter.parseFontString(file.getPath());
        ByteBuffer sfnt = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        int record = 12;
        while (sfnt.getInt(record) != 0x68656164) { // 'head' in the table directory
            record += 16;
        }
        int unitsPerEm = sfnt.getShort(sfnt.getInt(record + 8) + 18) & 0xffff;
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, file).deriveFont((float) unitsPerEm);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        int last = jdk.getNumGlyphs() - 1; // past the font's long metrics: the last advance, its own side bearing
        for (int glyph : new int[] {36, 68, 81, 200, last}) {
            GlyphMetrics expected = jdk.createGlyphVector(frc, new int[] {glyph}).getGlyphMetrics(0);
            assertEquals("advance of glyph " + glyph, expected.getAdvance(),
                    font.getPage().getWidth(new IntWrapper(glyph)), 0.01);
            assertEquals("side bearing of glyph " + glyph, expected.getLSB(),
                    font.getTableDirectory().getGlyf().getGlyph(glyph).getLeftSideBearing(), 0.01);
        }
    }
}
