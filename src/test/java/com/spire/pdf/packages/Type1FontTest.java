package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.PdfNewPage;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * A Type 1 font program (Adobe Type 1 Font Format): eexec decryption (r = 55665, c1 = 52845,
 * c2 = 22719, the first lenIV plain bytes dropped) and the charstring operators glyph outlines
 * are drawn with. The font's dictionary keys are hidden strings here, so the charstrings are
 * handed to the font as its parsing hands them on (decrypted, by glyph name).
 */
public class Type1FontTest {

    private static byte[] encrypt(byte[] plain, int r) {
        byte[] cipher = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            int c = (plain[i] & 0xFF) ^ (r >> 8);
            cipher[i] = (byte) c;
            r = ((c + r) * 52845 + 22719) & 0xFFFF;
        }
        return cipher;
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    private static Type1Font font() {
        Type1Font font = new Type1Font("F", new PdfDictionary5(), null);
        font.fontMatrix = new AffineMatrix(1, 0, 0, 1, 0, 0);
        font.glyphData = new Dictionary<String, GlyphData>();
        font.glyphStates = new Dictionary<String, GlyphState>();
        font.subroutines = new byte[0][];
        font.glyphNames = new String[256];
        // "A": 10 500 hsbw, 0 100 rmoveto, 200 0 rlineto, 300 vlineto, -200 hlineto, closepath, endchar
        font.glyphData.set_Item("A", GlyphData.fromBytes(bytes(149, 248, 136, 13, 139, 239, 21,
                247, 92, 139, 5, 247, 192, 7, 251, 92, 6, 9, 14)));
        return font;
    }

    // The outline's points in font units, y up (getGlyphByName turns the outline to grow downwards)
    private static float[] outline(PdfPath2 path) {
        Point4[] points = path.getPathData().getPoints();
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[2 * i] = points[i].getX();
            xy[2 * i + 1] = -points[i].getY();
        }
        return xy;
    }

    @Test
    public void eexecDataDecryptsWithoutItsFourLeadingBytes() {
        byte[] plain = "1a2Bdup /Private 8 dict".getBytes(StandardCharsets.ISO_8859_1);
        byte[] cipher = encrypt(plain, 55665);
        Type1Font font = font();
        assertEquals("dup /Private 8 dict",
                new String(font.decrypt(cipher, 0, cipher.length, 55665, 4), StandardCharsets.ISO_8859_1));
        byte[] shifted = new byte[cipher.length + 3];
        System.arraycopy(cipher, 0, shifted, 3, cipher.length);
        assertArrayEquals(font.decrypt(cipher, 0, 10, 55665, 4), font.decrypt(shifted, 3, 13, 55665, 4));
    }

    @Test
    public void charStringOperatorsDrawTheOutline() {
        Type1Font font = font();
        assertArrayEquals(new float[] {10, 100, 10, 100, 210, 100, 210, 400, 10, 400},
                outline(font.getGlyphByName("A", 0)), 0);
        assertEquals(500, font.glyphStates.get_Item("A").x, 0);      // the advance hsbw gives

        // 0 600 hsbw, 0 hmoveto, 100 0 100 100 0 100 rrcurveto, 50 -50 50 -100 vhcurveto,
        // -50 -50 -50 -100 hvcurveto, closepath, endchar
        font.glyphData.set_Item("o", GlyphData.fromBytes(bytes(139, 248, 236, 13, 139, 22,
                239, 139, 239, 239, 139, 239, 8, 189, 89, 189, 39, 30, 89, 89, 89, 39, 31, 9, 14)));
        assertArrayEquals(new float[] {0, 0, 0, 0, 100, 0, 200, 100, 200, 200, 200, 250, 150, 300,
                50, 300, 0, 300, -50, 250, -50, 150}, outline(font.getGlyphByName("o", 0)), 0);
    }

    @Test
    public void subroutinesDivisionAndHintReplacementLeaveTheOutlineAtTheSidebearingPointOfSbw() {
        Type1Font font = font();
        // Subrs 0-2 draw (10 0 rlineto return), 3 returns; 4 is hint replacement (1 3 callothersubr pop
        // callsubr return), which without hint replacement OtherSubrs 3 sends to Subrs 3;
        // 5 the hints it replaces (0 40 hstem return); 6 draws (rlineto return)
        font.subroutines = new byte[][] {bytes(149, 139, 5, 11), bytes(149, 139, 5, 11), bytes(149, 139, 5, 11),
                bytes(11), bytes(140, 142, 12, 16, 12, 17, 10, 11), bytes(139, 179, 1, 11), bytes(5, 11)};
        // 20 30 600 0 sbw, 5 4 callsubr, 30 3 div 0 rmoveto, 0 50 6 callsubr,
        // 120 2 div 0 rlineto, closepath, endchar
        font.glyphData.set_Item("B", GlyphData.fromBytes(bytes(159, 169, 248, 236, 139, 12, 7, 144, 143, 10,
                169, 142, 12, 12, 139, 21, 139, 189, 145, 10, 247, 12, 141, 12, 12, 139, 5, 9, 14)));
        assertArrayEquals(new float[] {30, 30, 30, 30, 30, 80, 90, 80}, outline(font.getGlyphByName("B", 0)), 0);
        assertEquals(600, font.glyphStates.get_Item("B").x, 0);
    }

    @Test
    public void seacPlacesTheAccentAtItsOffsetFromTheGlyphsSidebearingPoint() {
        Type1Font font = font();
        // the font's own encoding gives code 65 another glyph and 194 none: seac's codes are StandardEncoding's
        font.glyphNames[65] = "acute";
        // 30 200 hsbw, 0 hmoveto, 50 50 rlineto, closepath, endchar
        font.glyphData.set_Item("acute", GlyphData.fromBytes(bytes(169, 247, 92, 13, 139, 22, 189, 189, 5, 9, 14)));
        // 20 600 hsbw, then asb 30, adx 150, ady 200, bchar 65 (A), achar 194 (acute) seac
        font.glyphData.set_Item("Aacute", GlyphData.fromBytes(bytes(159, 248, 236, 13,
                169, 247, 42, 247, 92, 204, 247, 86, 12, 6)));
        // the base at its own sidebearing point; the accent's at (adx, ady) from the composite's
        // (20 + 150), whatever the accent's own, as the JDK's Type 1 reader draws the same font
        assertArrayEquals(new float[] {10, 100, 10, 100, 210, 100, 210, 400, 10, 400,
                170, 200, 170, 200, 220, 250}, outline(font.getGlyphByName("Aacute", 0)), 0);
    }

    @Test
    public void aCodeTheDifferencesNameDrawsTheGlyphOfThatName() {
        // Encoding << /Differences [65 /B] >>: code 65 is B's, not the standard encoding's A (ISO 32000-1 9.6.6.1)
        PdfArray2 differences = new PdfArray2();
        differences.add(new PdfNumber2(65));
        differences.add(new PdfName("B"));
        PdfDictionary5 encoding = new PdfDictionary5();
        encoding.setItem("Differences", differences);
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(600));
        PdfDictionary5 dict = new PdfDictionary5();
        dict.setItem("Subtype", new PdfName("Type1"));
        dict.setItem("BaseFont", new PdfName("BoxSans"));
        dict.setItem("Encoding", encoding);
        dict.setItem("FirstChar", new PdfNumber2(65));
        dict.setItem("Widths", widths);
        Type1Font font = (Type1Font) PdfFont2.createFont(dict, null);
        font.initialize(new byte[8], 0, 8);
        // "A" 500 by 700 and "B" 300 by 200 (0 600 hsbw, 0 0 rmoveto, w 0 rlineto, h vlineto, -w hlineto, closepath, endchar)
        font.glyphData.set_Item("A", GlyphData.fromBytes(bytes(139, 248, 236, 13, 139, 139, 21,
                248, 136, 139, 5, 249, 80, 7, 251, 136, 6, 9, 14)));
        font.glyphData.set_Item("B", GlyphData.fromBytes(bytes(139, 248, 236, 13, 139, 139, 21,
                247, 192, 139, 5, 247, 92, 7, 251, 192, 6, 9, 14)));
        RectF2 box = font.getGlyphs("A").get_Item(0).getBitmap().getBoundingBox();
        assertEquals(0.3, box.getWidth(), 1e-4);
        assertEquals(0.2, box.getHeight(), 1e-4);
    }

    @Test
    public void aCodeOfAFontWithNoEncodingDrawsTheGlyphTheProgramsOwnEncodingNames() {
        // no Encoding entry: the program's built-in encoding names the codes (ISO 32000-1 9.6.6.2), so
        // code 32, "two" there as a subset may number its glyphs, is not the standard encoding's space
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(600));
        PdfDictionary5 dict = new PdfDictionary5();
        dict.setItem("Subtype", new PdfName("Type1"));
        dict.setItem("BaseFont", new PdfName("BoxSans"));
        dict.setItem("FirstChar", new PdfNumber2(32));
        dict.setItem("Widths", widths);
        Type1Font font = (Type1Font) PdfFont2.createFont(dict, null);
        font.initialize(new byte[8], 0, 8);
        font.glyphNames[32] = "two";
        // "space" 0 250 hsbw, endchar; "two" a 300 by 200 box (0 600 hsbw, 0 0 rmoveto, 300 0 rlineto, 200 vlineto, -300 hlineto, closepath, endchar)
        font.glyphData.set_Item("space", GlyphData.fromBytes(bytes(139, 247, 142, 13, 14)));
        font.glyphData.set_Item("two", GlyphData.fromBytes(bytes(139, 248, 236, 13, 139, 139, 21,
                247, 192, 139, 5, 247, 92, 7, 251, 192, 6, 9, 14)));
        RectF2 box = font.getGlyphs(" ").get_Item(0).getBitmap().getBoundingBox();
        assertEquals(0.3, box.getWidth(), 1e-4);
        assertEquals(0.2, box.getHeight(), 1e-4);
    }

    /** Where "A" (0 600 hsbw, a 500 by 700 box from its origin) is filled when a Tj shows it at 10 points, the Widths giving it the width. */
    private static float[] drawnBoxOfA(int width) throws Exception {
        // a Type 1 font whose FontBBox tops at 900: initialize moves its glyphs' origin to that top,
        // and the text is drawn that much higher again
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontName", new PdfName("BoxSans"));
        descriptor.setItem("Flags", new PdfNumber2(32));
        PdfArray2 box = new PdfArray2();
        for (int v : new int[] {0, -200, 1000, 900}) {
            box.add(new PdfNumber2(v));
        }
        descriptor.setItem("FontBBox", box);
        PdfDictionary5 dict = new PdfDictionary5();
        dict.setItem("Subtype", new PdfName("Type1"));
        dict.setItem("BaseFont", new PdfName("BoxSans"));
        dict.setItem("FontDescriptor", descriptor);
        dict.setItem("FirstChar", new PdfNumber2(65));
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(width));
        dict.setItem("Widths", widths);
        PdfTextLayouter layouter = new PdfTextLayouter(new PdfNewPage(), dict);
        layouter.fontInfo = PdfFont2.createFont(dict, null);
        layouter.fontInfo.setEmbedded(true);
        Type1Font font = (Type1Font) layouter.fontInfo;
        font.initialize(new byte[8], 0, 8);   // a program of no names: the default FontMatrix, no glyphs
        font.glyphNames[65] = "A";
        // 0 600 hsbw, 0 0 rmoveto, 500 0 rlineto, 700 vlineto, -500 hlineto, closepath, endchar
        font.glyphData.set_Item("A", GlyphData.fromBytes(bytes(139, 248, 236, 13, 139, 139, 21,
                248, 136, 139, 5, 249, 80, 7, 251, 136, 6, 9, 14)));
        float[] drawn = new float[4];
        RecordingGraphics canvas = new RecordingGraphics(new EnhancedMetafile(new PageInfo(100, 100), 100, 100, 96, 96)) {
            @Override
            public void fillPath(Brush2 brush, PdfPath2 outline) {
                RectF2 b = outline.getBoundingBox();
                Point4[] corners = {new Point4(b.getX(), b.getY()), new Point4(b.getX() + b.getWidth(), b.getY() + b.getHeight())};
                getTransform().transformPoints(corners);
                drawn[0] = corners[0].getX();
                drawn[1] = corners[0].getY();
                drawn[2] = corners[1].getX();
                drawn[3] = corners[1].getY();
            }

            @Override
            public void setPixelOffsetMode(int mode) {
                // a metafile keeps no pixel offset mode; the context sets one
            }
        };
        PageContext context = new PageContext(new ItemList5(), new ResourceDictionary3(), canvas, null, false);
        context.setFontSize(10);
        PageContext.renderTextOf(context, "Tj", layouter, "A", false);
        return drawn;
    }

    @Test
    public void glyphsStandOnTheBaselineWhateverTheFontBoxTop() throws Exception {
        // standing on the pen's baseline (y 0, growing down), 5 wide and 7 high (ISO 32000-1 9.2.4)
        assertArrayEquals(new float[] {0, -7, 5, 0}, drawnBoxOfA(600), 1e-4f);
    }

    @Test
    public void aGlyphTheWidthsGiveNoWidthIsDrawnUprightOnTheBaseline() throws Exception {
        // Widths 0 (a mark drawn over the glyph before it): the outline at its own width, upright
        assertArrayEquals(new float[] {0, -7, 5, 0}, drawnBoxOfA(0), 1e-4f);
    }
}
