/*
 * Loads a TrueType font from the test resources and checks two things against java.awt.Font
 * reading the same bytes. The first is the Widths array of the dictionary that PdfTrueTypeFont
 * builds. The second is the bytes that TrueTypeFont.subsetToBytes writes for a set of characters:
 * their outlines and advances must match, and a character left out of the set must have no
 * outline.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.graphics.PdfTrueTypeFont;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Hashtable;
import org.junit.Test;

/**
 * A TrueType font put on a page from its file: the widths its simple font dictionary (a font that
 * skips the cache) gives each code (ISO 32000-1 9.6.2.1, 9.6.6: Widths from FirstChar to
 * LastChar, WinAnsiEncoding) and the subset it embeds, against the JDK's own reading of the font
 * (the test classpath's DroidSans).
 */
public class TrueTypeFontTest {

    /**
     * Mixes ASCII with o-diaeresis and the euro sign, and repeats letters, which collapse into one
     * entry in the set of used characters.
     */
    private static final String TEXT = "Hello, W\u00f6rld \u20ac";

    private static byte[] fontFile() throws Exception {
        return fontFile("DroidSans.ttf");
    }

    private static byte[] fontFile(String name) throws Exception {
        InputStream in = TrueTypeFontTest.class.getClassLoader().getResourceAsStream("fonts/" + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns -1 at the end of the resource; a missing resource gives a null
        // stream and fails here.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static Font jdkFont(byte[] file) throws Exception {
        // At 1000 points one unit equals one thousandth of an em, the unit PDF widths use, so a
        // rounded advance compares directly with a Widths entry.
        return Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(file)).deriveFont(1000f);
    }

    @Test
    public void theSimpleFontDictionaryGivesEachCodeTheWidthOfItsCharacter() throws Exception {
        byte[] file = fontFile();
        Font jdk = jdkFont(file);
        FontRenderContext frc = new FontRenderContext(null, false, false);
        // PdfTrueTypeFont takes a file path, so the bytes go to a temporary file that is removed
        // when the JVM exits.
        File path = File.createTempFile("font", ".ttf");
        path.deleteOnExit();
        Files.write(path.toPath(), file);
        PdfTrueTypeFont font = new PdfTrueTypeFont(path.getPath(), 10f, true);  // skips the cache: a simple font
        PdfDictionary5 dictionary = (PdfDictionary5) font.getFontEngine().getFontDictionary();
        PdfArray2 widths = (PdfArray2) dictionary.get("Widths");
        assertEquals("/WinAnsiEncoding", dictionary.get("Encoding").toString());
        int first = ((PdfNumber2) dictionary.get("FirstChar")).intValue();
        int last = ((PdfNumber2) dictionary.get("LastChar")).intValue();
        assertEquals(last - first + 1, widths.size());
        // code 0x80 is the euro sign in WinAnsiEncoding
        for (char ch : new char[] {' ', 'A', 'W', 'i', 'm', '\u00f6', '\u20ac'}) {
            int code = ch == '\u20ac' ? 0x80 : ch;
            float advance = jdk.createGlyphVector(frc, new char[] {ch}).getGlyphMetrics(0).getAdvance();
            // Widths is indexed from FirstChar, so a code sits at code - first; with FirstChar 32,
            // for instance, 'A' (65) would be entry 33.
            assertEquals("width of " + ch, Math.round(advance),
                    ((PdfNumber2) widths.get(code - first)).intValue());
        }
    }

    @Test
    public void theSubsetKeepsTheOutlinesOfTheUsedCharactersAndDropsTheOthers() throws Exception {
        byte[] file = fontFile();
        TrueTypeFont font = new TrueTypeFont(new InputReader(new ByteArrayStream(file), TrueTypeFont.ENCODING));
        Hashtable<Character, Character> used = new Hashtable<Character, Character>();
        for (char ch : TEXT.toCharArray()) {
            used.put(ch, ch);
        }
        byte[] subset = font.subsetToBytes(used);
        assertTrue(subset.length < file.length / 4);
        Font original = jdkFont(file);
        Font kept = jdkFont(subset);
        FontRenderContext frc = new FontRenderContext(null, false, false);
        // The glyph count is unchanged, so glyph ids keep their numbers. The text must fill
        // exactly the same Area as in the original, while Z, which is absent from TEXT, must come
        // out with empty bounds.
        assertEquals(original.getNumGlyphs(), kept.getNumGlyphs());
        assertTrue(new Area(original.createGlyphVector(frc, TEXT).getOutline())
                .equals(new Area(kept.createGlyphVector(frc, TEXT).getOutline())));
        assertTrue(kept.createGlyphVector(frc, "Z").getOutline().getBounds().isEmpty());
    }

    @Test
    public void aFontOfShortGlyphOffsetsIsSubsetWithItsOutlinesAndAdvances() throws Exception {
        // DroidSansMono: 16-bit 'loca' offsets (halved); the subset writes them 32-bit
        byte[] file = fontFile("DroidSansMono.ttf");
        String text = "Ag%\u20ac\u0416\u00e9\u00f1";
        Hashtable<Character, Character> used = new Hashtable<Character, Character>();
        for (char ch : text.toCharArray()) {
            used.put(ch, ch);
        }
        byte[] subset = new TrueTypeFont(new InputReader(new ByteArrayStream(file), TrueTypeFont.ENCODING)).subsetToBytes(used);
        FontRenderContext frc = new FontRenderContext(null, false, false);
        java.awt.font.GlyphVector original = jdkFont(file).createGlyphVector(frc, text);
        java.awt.font.GlyphVector kept = jdkFont(subset).createGlyphVector(frc, text);
        assertTrue(new Area(original.getOutline()).equals(new Area(kept.getOutline())));
        // Each used character's advance must match the original with no tolerance at all.
        for (int i = 0; i < text.length(); i++) {
            assertEquals(original.getGlyphMetrics(i).getAdvance(), kept.getGlyphMetrics(i).getAdvance(), 0f);
        }
        assertTrue(jdkFont(subset).createGlyphVector(frc, "Z").getOutline().getBounds().isEmpty());
    }
}
