package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.graphics.PdfTrueTypeFont;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/**
 * A TrueType font loaded from a stream (PdfTrueTypeFont), as its subset embedder makes it: its
 * FontFile2 stream holds every byte of the font program and Length1 gives its length (ISO 32000-1
 * 9.9, table 126), its descriptor's FontBBox is the 'head' box as corners and its Flags tell a
 * symbol font (a Windows symbol character map) from a Unicode one; a font that skips the cache
 * is a simple font whose Widths give each code from FirstChar to LastChar of its WinAnsiEncoding
 * (ISO 32000-1 9.6.2.1); text is measured by the advances of the glyphs the character map gives,
 * in 1000ths of an em; a font with glyph offsets embeds only the glyphs of the text it drew,
 * whose W array gives each glyph its advance (the test classpath's DroidSans read by the JDK).
 */
public class PdfFontSubsetEmbedderTest {

    // A font's tables (OpenType): 'cmap' with one Windows Unicode subtable of format 4, mapping A-C
    // by delta to glyphs 1-3 and a through the glyph array to glyph 5; 'head' of 2048 units to the
    // em and a box of -256 -512 2048 1536; 'hhea' and 'hmtx' with the advances 1024 2048 512 1536
    // (the glyphs after the fourth take the last); 'maxp' of 40 glyphs; 'name'. Each table on a
    // 4-byte boundary; the file's last byte is not zero.
    private static byte[] font() throws Exception {
        int[][] tables = {
                {0, 1, 3, 1, 0, 12, 4, 42, 0, 6, 4, 1, 2, 67, 97, 0xFFFF, 0, 65, 97, 0xFFFF, -64, 0, 1, 0, 4, 0, 5},
                {1, 0, 1, 0, 0, 0, 0x5F0F, 0x3CF5, 0, 2048, 0, 0, 0, 0, 0, 0, 0, 0, -256, -512, 2048, 1536, 0, 8, 2, 0, 0},
                {1, 0, 1536, -512, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4},
                {1024, 0, 2048, 0, 512, 0, 1536, 0},
                {0, 0x5000, 40},
                {0, 2, 30, 1, 0, 0, 1, 4, 0, 1, 0, 0, 6, 4, 0, 'T' << 8 | 'e', 's' << 8 | 't'}};
        String[] tags = {"cmap", "head", "hhea", "hmtx", "maxp", "name"};
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.writeInt(0x00010000);
        out.writeShort(tables.length);
        out.writeShort(64);
        out.writeShort(2);
        out.writeShort(32);
        int offset = 12 + 16 * tables.length;
        for (int i = 0; i < tables.length; i++) {
            out.writeBytes(tags[i]);
            out.writeInt(0);
            out.writeInt(offset);
            out.writeInt(2 * tables[i].length);
            offset += (2 * tables[i].length + 3) & ~3;
        }
        for (int[] table : tables) {
            for (int value : table) {
                out.writeShort(value);
            }
            if (table.length % 2 != 0) {
                out.writeShort(0);
            }
        }
        byte[] bytes = file.toByteArray();
        bytes[bytes.length - 1] = 7;
        return bytes;
    }

    // The font dictionary that a font loaded from the file's bytes is embedded with
    private static PdfDictionary5 fontDictionary(byte[] ttf) {
        PdfTrueTypeFont font = new PdfTrueTypeFont(new ByteArrayInputStream(ttf), 12f);
        return (PdfDictionary5) ((PdfFontSubsetEmbedder) font.getFontEngine()).getFontDictionary();
    }

    // The descriptor of its descendant CIDFont
    private static PdfDictionary5 descriptor(byte[] ttf) {
        return descriptor(fontDictionary(ttf));
    }

    private static PdfDictionary5 descriptor(PdfDictionary5 fontDictionary) {
        PdfArray2 descendants = (PdfArray2) fontDictionary.get("DescendantFonts");
        PdfDictionary5 cidFont = (PdfDictionary5) ((PdfReference2) descendants.get(0)).dereference();
        return (PdfDictionary5) ((PdfReference2) cidFont.get("FontDescriptor")).dereference();
    }

    @Test
    public void theWholeFontProgramIsEmbeddedWithItsLength() throws Exception {
        byte[] ttf = font();
        PdfDictionary5 descriptor = descriptor(ttf);
        PdfStream fontFile = (PdfStream) ((PdfReference2) descriptor.get("FontFile2")).dereference();

        fontFile.beginWrite(null);  // as the document writer starts writing the stream
        assertArrayEquals(ttf, fontFile.getRawBytes());
        assertEquals(ttf.length, ((PdfNumber2) fontFile.get("Length1")).getIntValue());
        PdfArray2 box = (PdfArray2) descriptor.get("FontBBox");
        float[] corners = {-125, -250, 1000, 750};  // xMin, yMin, xMax, yMax in 1000ths of an em
        for (int i = 0; i < 4; i++) {
            assertEquals(corners[i], ((PdfNumber2) box.get(i)).floatValue(), 0f);
        }
    }

    @Test
    public void aSymbolFontIsFlaggedSymbolicAndAUnicodeOneNonsymbolic() throws Exception {
        // ISO 32000-1 table 123: Symbolic is bit 3 (4), Nonsymbolic bit 6 (32), one of them set
        byte[] ttf = font();
        assertEquals(32, ((PdfNumber2) descriptor(ttf).get("Flags")).getIntValue() & (4 | 32));
        ttf[108 + 7] = 0;  // the encoding of the cmap table's one subtable: Windows symbol (3, 0), not Unicode (3, 1)
        assertEquals(4, ((PdfNumber2) descriptor(ttf).get("Flags")).getIntValue() & (4 | 32));
    }

    @Test
    public void theWidthsGiveEveryCodeOfTheEncodingAndAFontOfFewGlyphsLoads() throws Exception {
        byte[] ttf = font();
        File file = File.createTempFile("font", ".ttf");
        file.deleteOnExit();
        Files.write(file.toPath(), ttf);
        PdfTrueTypeFont simple = new PdfTrueTypeFont(file.getPath(), 12f, true);
        PdfDictionary5 fontDictionary = (PdfDictionary5) ((PdfFontSubsetEmbedder) simple.getFontEngine()).getFontDictionary();
        int first = ((PdfNumber2) fontDictionary.get("FirstChar")).getIntValue();
        int last = ((PdfNumber2) fontDictionary.get("LastChar")).getIntValue();
        PdfArray2 widths = (PdfArray2) fontDictionary.get("Widths");
        assertEquals(last - first + 1, widths.size());
        // A B C: glyphs 1-3; a: glyph 5, past the last metric; '?': no glyph, glyph 0
        int[] codes = {'A', 'B', 'C', 'a', '?'};
        int[] advances = {1000, 250, 750, 750, 500};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(advances[i], ((PdfNumber2) widths.get(codes[i] - first)).getIntValue());
        }

        ttf[272 + 5] = 20;  // 'maxp' (at 272): 20 glyphs, none as far as the space's code
        assertEquals(20, ((PdfFontSubsetEmbedder) new PdfTrueTypeFont(new ByteArrayInputStream(ttf), 12f).getFontEngine())
                .getFontParser().getNumGlyphs());
    }

    @Test
    public void textIsMeasuredByTheAdvancesOfTheGlyphsTheCharacterMapGives() throws Exception {
        PdfTrueTypeFont font = new PdfTrueTypeFont(new ByteArrayInputStream(font()), 10f);
        // A, B, C, a: glyphs 1, 2, 3, 5; '?' has none and takes glyph 0: 2048 512 1536 1536 1024 units of 2048
        assertEquals((2048 + 512 + 1536 + 1536 + 1024) * 10f / 2048, font.measureStringWidth("ABCa?", null), 1e-4);
        assertEquals((1536 + 512) * 10f / 2048, font.getHeight(), 1e-4);
    }

    @Test
    public void theSubsetOfAFontsTextKeepsItsOutlinesAndGivesItsGlyphsTheirWidths() throws Exception {
        // ISO 32000-1 9.7.4.3: W gives runs of CIDs (here glyph ids) their widths in 1000ths of an em
        byte[] ttf;
        try (java.io.InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            ttf = in.readAllBytes();
        }
        String text = "AB D\u00e9";  // glyphs 36, 37, 39 (a gap), 3 and the composite e acute
        PdfTrueTypeFont font = new PdfTrueTypeFont(new ByteArrayInputStream(ttf), 12f);
        font.setFontAlias(text);  // as the canvas hands it the text it draws
        PdfFontSubsetEmbedder embedder = (PdfFontSubsetEmbedder) font.getFontEngine();
        java.util.Map<Integer, Integer> widths = new java.util.HashMap<Integer, Integer>();
        PdfArray2 w = embedder.buildWidthsArray();
        for (int i = 0; i < w.size(); i += 2) {
            PdfArray2 run = (PdfArray2) w.get(i + 1);
            for (int j = 0; j < run.size(); j++) {
                widths.put(((PdfNumber2) w.get(i)).getIntValue() + j, ((PdfNumber2) run.get(j)).getIntValue());
            }
        }
        FontRenderContext context = new FontRenderContext(null, true, true);
        java.awt.font.GlyphVector original = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(ttf))
                .deriveFont(1000f).createGlyphVector(context, text);
        for (int i = 0; i < text.length(); i++) {
            assertEquals(original.getGlyphMetrics(i).getAdvance(), widths.get(original.getGlyphCode(i)), 0.5);
        }

        PdfStream fontFile = (PdfStream) ((PdfReference2) descriptor((PdfDictionary5) embedder.getFontDictionary())
                .get("FontFile2")).dereference();
        fontFile.beginWrite(null);  // as the document writer starts writing the stream
        Font kept = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(fontFile.getRawBytes())).deriveFont(1000f);
        assertTrue(fontFile.getRawBytes().length < ttf.length / 4);
        assertTrue(new Area(original.getOutline()).equals(new Area(kept.createGlyphVector(context, text).getOutline())));
        assertTrue(kept.createGlyphVector(context, "Z").getOutline().getBounds().isEmpty());
    }
}
