package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A TrueType font read from its file (PdfTextLayouter.parseFontString, as a font file is loaded
 * for embedding) keeps its outlines in its own glyph table, so it has no delegate font program
 * and gives its glyphs itself: the JDK's advances for the same glyphs of the test classpath's
 * DroidSans are the oracle.
 */
public class FontRecordReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTrueTypeFontGivesItsOwnGlyphs() throws Exception {
        File file = folder.newFile("DroidSans.ttf");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PdfFontImpl font = (PdfFontImpl) PdfTextLayouter.parseFontString(file.getPath());
        String text = "AVe\u00e9";
        java.awt.font.GlyphVector jdk = Font.createFont(Font.TRUETYPE_FONT, file).deriveFont(1000f)
                .createGlyphVector(new FontRenderContext(null, true, true), text);
        for (int i = 0; i < text.length(); i++) {
            Glyph glyph = font.findAnnotation(new IntWrapper(jdk.getGlyphCode(i)));
            assertEquals(jdk.getGlyphMetrics(i).getAdvance(), glyph.getAdvanceWidth() * 1000 / glyph.getUnitsPerEm(), 0.01);
        }
    }
}
