package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewPage;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * A run of text drawn with an embedded TrueType font (FontFile2) as the content renderer draws it
 * (TextRenderer2.render, then PdfTextLayouter.drawTextLine): each glyph's outline at the text size
 * on a canvas scaled by the font size, the pen moved on by each glyph's width, the font's Widths
 * from its FirstChar where it gives them (its descriptor's MissingWidth for a code they leave out),
 * else its program's own advances (ISO 32000-1 9.2.4, 9.4.4). Checked against the JDK's reading of the same font (the test classpath's DroidSans).
 */
public class EmbeddedFontTest {

    private static byte[] droidSans() throws Exception {
        try (InputStream in = EmbeddedFontTest.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            return in.readAllBytes();
        }
    }

    /** The pen's advance after "AB" at 12 points; the first glyph's outline width lands in width[0]. */
    private static float drawAB(PdfArray2 widths, float[] width) throws Exception {
        return drawAB(widths, width, null);
    }

    private static float drawAB(PdfArray2 widths, float[] width, PdfNumber2 missingWidth) throws Exception {
        PdfStream program = new PdfStream();
        program.setContent(droidSans());
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontName", new PdfName("DroidSans"));
        descriptor.setItem("Flags", new PdfNumber2(32));
        descriptor.setItem("FontFile2", new PdfReference2(program));
        if (missingWidth != null) {
            descriptor.setItem("MissingWidth", missingWidth);
        }
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Subtype", new PdfName("TrueType"));
        font.setItem("BaseFont", new PdfName("DroidSans"));
        font.setItem("FontDescriptor", descriptor);
        if (widths != null) {
            font.setItem("FirstChar", new PdfNumber2(65));
            font.setItem("Widths", widths);
        }
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), font);
        layouter.fontInfo = PdfFont2.createFont(font, null);
        layouter.fontInfo.setEmbedded(true);
        RecordingGraphics canvas = new RecordingGraphics(new EnhancedMetafile(new PageInfo(100, 100), 100, 100, 96, 96)) {
            @Override
            public void fillPath(Brush2 brush, PdfPath2 outline) {
                if (width[0] < 0) {
                    width[0] = (float) outline.getBoundingBox().getWidth();
                }
            }

            @Override
            public void setPixelOffsetMode(int mode) {
                // a metafile keeps no pixel offset mode; the context sets one
            }
        };
        PageContext context = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, null, false);
        TextRenderer2 run = new TextRenderer2("AB");
        run.setLayouter(layouter);
        run.setFontSize(12);
        run.setHorizontalScale(100);
        run.setDrawText(true);
        width[0] = -1;
        run.render(canvas, context, false, false);
        return run.getAdvance();
    }

    @Test
    public void runAdvancesByEachGlyphsWidthAndDrawsItAtTheTextSize() throws Exception {
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(droidSans())).deriveFont(12f);
        GlyphVector ab = jdk.createGlyphVector(new FontRenderContext(null, true, true), "AB");
        float[] width = {0};

        // no Widths: the program's own advances; the outline is in text space units (the canvas is scaled by 12)
        assertEquals(ab.getGlyphPosition(2).getX(), drawAB(null, width), 0.01);
        assertEquals(ab.getGlyphOutline(0).getBounds2D().getWidth() / 12, width[0], 0.001);

        // the font's Widths, in thousandths of the text size, override the program's
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(500));
        widths.add(new PdfNumber2(700));
        assertEquals(12 * 1.2, drawAB(widths, width), 0.01);

        // a code past the Widths (B, with only A's width given) takes the descriptor's MissingWidth (ISO 32000-1 Table 122)
        widths.removeAt(1);
        assertEquals(12 * (0.5 + 0.25), drawAB(widths, width, new PdfNumber2(250)), 0.01);

        // a 0 the Widths give stands too: A does not move the pen
        PdfArray2 zero = new PdfArray2();
        zero.add(new PdfNumber2(0));
        zero.add(new PdfNumber2(700));
        assertEquals(12 * 0.7, drawAB(zero, width), 0.01);
    }
    /**
     * The program an embedded TrueType font (FontFile2) is read into is the TrueType font object,
     * as its callers take it (PdfTextLayouter copies its font files as a PdfFontImpl's, the font
     * is then drawn from its glyph outlines); it was read as a Type 1 program. Glyph outlines
     * checked against the JDK's reading of the same font.
     */
    @Test
    public void embeddedTrueTypeProgramReadsItsGlyphOutlines() throws Exception {
        PdfStream program = new PdfStream();
        program.setContent(droidSans());
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontName", new PdfName("DroidSans"));
        descriptor.setItem("FontFile2", new PdfReference2(program));
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Subtype", new PdfName("TrueType"));
        font.setItem("FontDescriptor", descriptor);
        EmbeddedFont embedded = (EmbeddedFont) PdfFont2.createFont(font, null);

        Font jdk = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(droidSans())).deriveFont(2048f);
        GlyphVector a = jdk.createGlyphVector(new FontRenderContext(null, false, false), "A");
        Glyph glyph = embedded.getFontProgram().findAnnotation(new IntWrapper(a.getGlyphCode(0)));
        RectF2 box = embedded.toGlyphPath(glyph.getPath(), 2048).getBoundingBox();
        java.awt.geom.Rectangle2D expected = a.getGlyphOutline(0).getBounds2D();
        assertEquals(expected.getX() / 2048, box.getX(), 1e-4);
        assertEquals(expected.getY() / 2048, box.getY(), 1e-4);
        assertEquals(expected.getWidth() / 2048, box.getWidth(), 1e-4);
        assertEquals(expected.getHeight() / 2048, box.getHeight(), 1e-4);
    }

    /**
     * A ToUnicode's bfchar entries select the glyphs of the Unicode characters they give, however
     * many of them stand on one line (ISO 32000-1 9.10.3 sets no line structure); the JDK picks the
     * glyph each character has in the same font.
     */
    @Test
    public void toUnicodeEntriesSharingALineEachSelectTheirGlyph() throws Exception {
        PdfStream program = new PdfStream();
        program.setContent(droidSans());
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontFile2", new PdfReference2(program));
        PdfStream toUnicode = new PdfStream();
        toUnicode.setContent("begincmap 3 beginbfchar <41> <0042> <42> <0043> <43> <0041> endbfchar endcmap".getBytes("US-ASCII"));
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Subtype", new PdfName("TrueType"));
        font.setItem("FontDescriptor", descriptor);
        font.setItem("ToUnicode", new PdfReference2(toUnicode));
        FontProgram embedded = ((EmbeddedFont) PdfFont2.createFont(font, null)).program;

        Font jdk = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(droidSans()));
        GlyphVector bca = jdk.createGlyphVector(new FontRenderContext(null, false, false), "BCA");
        for (int i = 0; i < 3; i++) {
            assertEquals(bca.getGlyphCode(i), embedded.getGlyphId((char) ('A' + i)));
        }
    }

    /**
     * A Type 0 font's CIDFontType2 descendant whose CIDToGIDMap is /Identity draws a CID the CMap
     * made of a code with the glyph of that index (ISO 32000-1 9.7.4.2): the JDK's glyph for "B".
     */
    @Test
    public void aCidFontType2DrawsTheGlyphWhoseIndexIsTheCid() throws Exception {
        PdfFont2 type0 = identityType0(null);

        Font jdk = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(droidSans()));
        int b = jdk.createGlyphVector(new FontRenderContext(null, false, false), "B").getGlyphCode(0);
        PdfPath2 drawn = type0.getGlyph((char) b, null, FontEncoding.ENCODED).getBitmap();
        PdfPath2 glyph = ((EmbeddedFont) ((CompositeFont2) type0).descendants[0]).program.getGlyphState(b, 1f).getPrimary();
        assertEquals(glyph.getBoundingBox().getX(), drawn.getBoundingBox().getX(), 1e-4);
        assertEquals(glyph.getBoundingBox().getWidth(), drawn.getBoundingBox().getWidth(), 1e-4);
        assertEquals(glyph.getBoundingBox().getHeight(), drawn.getBoundingBox().getHeight(), 1e-4);
    }

    /**
     * A composite font's glyph stands at the CID's width in its descendant's W (ISO 32000-1 9.7.4.3),
     * not at the program's advance of the Unicode value the CID would be.
     */
    @Test
    public void aCompositeFontsGlyphStandsAtTheWidthItsDescendantsWGivesTheCid() throws Exception {
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(36));
        widths.add(new PdfArray2(new int[] {400}));
        PdfFont2 type0 = identityType0(widths);
        assertEquals(0.4f, type0.getGlyph((char) 36, null, FontEncoding.ENCODED).getPoint().x, 1e-6f);
    }

    /** A Type 0 font over DroidSans as a CIDFontType2 under /Identity, with the given W, if any. */
    private static PdfFont2 identityType0(PdfArray2 widths) throws Exception {
        PdfStream program = new PdfStream();
        program.setContent(droidSans());
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontFile2", new PdfReference2(program));
        PdfDictionary5 descendant = new PdfDictionary5();
        descendant.setItem("Subtype", new PdfName("CIDFontType2"));
        descendant.setItem("FontDescriptor", descriptor);
        descendant.setItem("CIDToGIDMap", new PdfName("Identity"));
        if (widths != null) {
            descendant.setItem("W", widths);
        }
        PdfArray2 descendants = new PdfArray2();
        descendants.add(descendant);
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Subtype", new PdfName("Type0"));
        font.setItem("DescendantFonts", descendants);
        return PdfFont2.createFont(font, new java.util.Hashtable<>());
    }

    /**
     * A composite (Type 0) font's run, as the content renderer measures it (computeGlyphWidths):
     * each CID as wide as its descendant's W gives it, in either form, else the descendant's DW
     * (ISO 32000-1 9.7.4.3), either given directly or by reference.
     */
    @Test
    public void compositeFontMeasuresEachCidByItsDescendantsWidths() throws Exception {
        PdfArray2 cids = new PdfArray2();
        cids.add(new PdfNumber2(500));
        cids.add(new PdfNumber2(700));
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(65));
        widths.add(new PdfReference2(cids));
        widths.add(new PdfNumber2(67));
        widths.add(new PdfNumber2(68));
        widths.add(new PdfNumber2(300));
        PdfDictionary5 descendant = new PdfDictionary5();
        descendant.setItem("Subtype", new PdfName("CIDFontType2"));
        descendant.setItem("W", widths);
        descendant.setItem("DW", new PdfReference2(new PdfNumber2(800)));
        PdfArray2 descendants = new PdfArray2();
        descendants.add(descendant);
        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Subtype", new PdfName("Type0"));
        font.setItem("DescendantFonts", descendants);
        // the font as PdfFont2.createFont makes a Type 0 font (its encoding's CMap resource has a hidden name)
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), font);
        layouter.fontInfo = new CompositeFont2("DroidSans", font, null, new java.util.Hashtable<>());

        double[] width = {0};
        layouter.computeGlyphWidths(null, "ABCDE", "ABCDE", 10, width, new double[1], new Rect2[1][], new boolean[1]);
        assertEquals(10 * (0.5 + 0.7 + 0.3 + 0.3 + 0.8), width[0], 1e-3);
    }
}
