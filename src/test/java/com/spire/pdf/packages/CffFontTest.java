package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import org.junit.Test;

/**
 * An embedded CFF font program (/FontFile3, Adobe TN 5176) whose glyphs are drawn from their
 * Type 2 charstrings (Adobe TN 5177). The programs are laid out here by the format's rules:
 * header, Name, Top DICT, String and Global Subr INDEXes, then what the Top DICT points to.
 */
public class CffFontTest {

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    // an INDEX with one-byte offsets (count, offSize, offsets from 1, data)
    private static byte[] index(byte[]... items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(items.length);
        if (items.length > 0) {
            out.write(1);
            int offset = 1;
            out.write(offset);
            for (byte[] item : items) {
                offset += item.length;
                out.write(offset);
            }
            for (byte[] item : items) {
                out.write(item, 0, item.length);
            }
        }
        return out.toByteArray();
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    // a DICT operand in its five-byte form
    private static byte[] number(int value) {
        return bytes(29, value >> 24, value >> 16 & 255, value >> 8 & 255, value & 255);
    }

    /**
     * A font of the charstrings, with the global and local subroutines, and the charset and
     * encoding where given (else offset 0: ISOAdobe and Standard). After the Global Subr INDEX
     * come the CharStrings INDEX, the Private DICT (Subrs right after it), the local Subrs INDEX,
     * the charset and the encoding.
     */
    private static CffFont font(byte[][] globalSubrs, byte[][] localSubrs, byte[] charset, byte[] encoding,
            byte[]... charStrings) {
        return new CffFont("F", new PdfDictionary5(), descriptor(globalSubrs, localSubrs, charset, encoding, charStrings), true);
    }

    static FontDescriptor descriptor(byte[][] globalSubrs, byte[][] localSubrs, byte[] charset, byte[] encoding,
            byte[]... charStrings) {
        byte[] head = join(bytes(1, 0, 4, 1), index(bytes('F')));
        byte[] tail = join(index(), index(globalSubrs));
        byte[] glyphs = index(charStrings);
        byte[] privateDict = join(number(6), bytes(19));
        byte[] subrs = index(localSubrs);
        // the Top DICT's INDEX takes 34 bytes: 3 + 2 offsets + 29 of operands and operators
        int charStringsAt = head.length + 34 + tail.length;
        int privateAt = charStringsAt + glyphs.length;
        int charsetAt = privateAt + privateDict.length + subrs.length;
        int encodingAt = charsetAt + (charset == null ? 0 : charset.length);
        byte[] top = join(number(charset == null ? 0 : charsetAt), bytes(15),
                number(encoding == null ? 0 : encodingAt), bytes(16), number(charStringsAt), bytes(17),
                number(privateDict.length), number(privateAt), bytes(18));
        PdfStream program = new PdfStream();
        program.setContent(join(head, index(top), tail, glyphs, privateDict, subrs,
                charset == null ? new byte[0] : charset, encoding == null ? new byte[0] : encoding));
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontFile3", new PdfReference2(program));
        return new FontDescriptor(descriptor);
    }

    private static CffFont font(byte[]... charStrings) {
        return font(new byte[0][], new byte[0][], null, null, charStrings);
    }

    // the outline's points in charstring units (the font matrix is 0.001 with y turned down)
    private static float[] outline(PdfPath2 path) {
        Point4[] points = path.getPathData().getPoints();
        float[] xy = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            xy[2 * i] = points[i].getX() * 1000;
            xy[2 * i + 1] = points[i].getY() * -1000;
        }
        return xy;
    }

    @Test
    public void rollTurnsTheTopOperandsRound() {
        // 0 0 rmoveto, 10 20 30 40 3 -1 roll rlineto, endchar: "N J roll" turns the top N
        // operands by J (TN 5177 4.3), so the lines run by (10, 30) and (40, 20)
        CffFont font = font(bytes(14), bytes(139, 139, 21, 149, 159, 169, 179, 142, 138, 12, 30, 5, 14),
                // 0 0 rmoveto, 10 20 30 3 1 roll 0 rlineto, endchar: (10 20 30) 3 1 roll is (30 10 20)
                bytes(139, 139, 21, 149, 159, 169, 142, 140, 12, 30, 139, 5, 14));
        assertArrayEquals(new float[] {0, 0, 0, 0, 10, 30, 50, 50}, outline(font.getGlyphByIndex(1)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 30, 10, 50, 10}, outline(font.getGlyphByIndex(2)), 0.01F);
    }

    // a one-byte charstring number (-107 to 107)
    private static int n(int value) {
        return value + 139;
    }

    @Test
    public void subroutinesAreFoundThroughTheirBiasAndHintMasksAreSkipped() {
        // local Subrs from the Private DICT and global subroutines, numbered from -107 (the bias of
        // fewer than 1240 subroutines, TN 5177 4.7): 50 0 rlineto return / 0 50 rlineto return
        byte[][] local = {bytes(n(50), n(0), 5, 11)};
        byte[][] global = {bytes(n(0), n(50), 5, 11)};
        CffFont font = font(global, local, null, null, bytes(14),
                bytes(n(0), n(0), 21, n(-107), 10, n(-107), 29, 14),
                // 2 hstemhm and 8 implicit vstem hints: the hintmask takes two bytes (TN 5177 4.3)
                bytes(n(1), n(2), n(3), n(4), 18, n(1), n(2), n(3), n(4), n(5), n(6), n(7), n(8), n(9), n(10),
                        n(11), n(12), n(13), n(14), n(15), n(16), 19, 0xFF, 0xC0, n(0), n(0), 21, n(7), n(9), 5, 14));
        assertArrayEquals(new float[] {0, 0, 0, 0, 50, 0, 50, 50}, outline(font.getGlyphByIndex(1)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 7, 9}, outline(font.getGlyphByIndex(2)), 0.01F);
    }

    @Test
    public void theFlexOperatorsDrawTwoCurvesAndTheHorizontalOnesEndAtTheStartingHeight() {
        // 10 20 rmoveto; flex (12 35): 10 0 10 10 10 0 10 0 10 -10 10 0, depth 50; hflex (12 34):
        // 5 5 5 5 5 5 5; hflex1 (12 36): 5 5 5 5 5 5 5 5 5; flex1 (12 37): 5 5 5 5 5 5 5 -5 5 -5 5,
        // its last a dx as the curves go further across than up (TN 5177 4.1); endchar
        CffFont font = font(bytes(14), bytes(n(10), n(20), 21,
                n(10), n(0), n(10), n(10), n(10), n(0), n(10), n(0), n(10), n(-10), n(10), n(0), n(50), 12, 35,
                n(5), n(5), n(5), n(5), n(5), n(5), n(5), 12, 34,
                n(5), n(5), n(5), n(5), n(5), n(5), n(5), n(5), n(5), 12, 36,
                n(5), n(5), n(5), n(5), n(5), n(5), n(5), n(-5), n(5), n(-5), n(5), 12, 37, 14));
        assertArrayEquals(new float[] {10, 20, 10, 20,
                20, 20, 30, 30, 40, 30, 50, 30, 60, 20, 70, 20,             // flex
                75, 20, 80, 25, 85, 25, 90, 25, 95, 20, 100, 20,            // hflex: back to y 20
                105, 25, 110, 30, 115, 30, 120, 30, 125, 35, 130, 20,       // hflex1: dy6 = -(dy1 + dy2 + dy5)
                135, 25, 140, 30, 145, 35, 150, 30, 155, 25, 160, 20},      // flex1: dy6 = -(sum of dy)
                outline(font.getGlyphByIndex(1)), 0.01F);
    }

    @Test
    public void stemsOfHstemAndVstemCountTowardTheCounterMask() {
        // 8 hstem and 8 vstem hints, then a cntrmask of 16 bits (two bytes, TN 5177 4.4), then
        // 0 0 rmoveto 7 9 rlineto endchar
        byte[] stems = new byte[16];
        for (int i = 0; i < 16; i++) {
            stems[i] = (byte) n(i + 1);
        }
        CffFont font = font(bytes(14), join(stems, bytes(1), stems, bytes(3, 20, 0xFF, 0xFF, n(0), n(0), 21, n(7), n(9), 5, 14)));
        assertArrayEquals(new float[] {0, 0, 0, 0, 7, 9}, outline(font.getGlyphByIndex(1)), 0.01F);
    }

    @Test
    public void anAccentedGlyphJoinsItsBaseAndItsAccentAtTheAccentsOffset() {
        // glyphs A (SID 34): 0 0 rmoveto 100 200 rlineto; acute (SID 125): 0 0 rmoveto 30 40 rlineto;
        // Aacute (SID 171): 50 300 65 194 endchar, the accent of StandardEncoding code 194 set at
        // (50, 300) on the base of code 65 (TN 5177 appendix C)
        CffFont font = font(new byte[0][], new byte[0][], bytes(0, 0, 34, 0, 125, 0, 171), null, bytes(14),
                bytes(n(0), n(0), 21, n(100), 247, 92, 5, 14), bytes(n(0), n(0), 21, n(30), n(40), 5, 14),
                bytes(n(50), 247, 192, n(65), 247, 86, 14));
        assertArrayEquals(new float[] {0, 0, 0, 0, 100, 200, 50, 300, 50, 300, 80, 340},
                outline(font.getGlyphByIndex(3)), 0.01F);
    }

    @Test
    public void characterCodesReachTheirGlyphsThroughTheCharsetAndEncoding() {
        // glyph k draws a line by (k, k); the charset (TN 5176 13) names glyph 1 "B" (SID 35) and
        // glyph 2 "A" (SID 34), so Standard encoding's "A" is glyph 2
        byte[] one = bytes(n(0), n(0), 21, n(1), n(1), 5, 14);
        byte[] two = bytes(n(0), n(0), 21, n(2), n(2), 5, 14);
        CffFont font = font(new byte[0][], new byte[0][], bytes(0, 0, 35, 0, 34), null, bytes(14), one, two);
        assertArrayEquals(new float[] {0, 0, 0, 0, 2, 2}, outline(font.getGlyphForCode('A', 0)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 1}, outline(font.getGlyphForCode('B', 0)), 0.01F);
        // a charset of one range (format 1) and an encoding of one range (format 1, TN 5176 12):
        // codes 66 and 67 are glyphs 1 and 2
        font = font(new byte[0][], new byte[0][], bytes(1, 0, 34, 1), bytes(1, 1, 66, 1), bytes(14), one, two);
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 1}, outline(font.getGlyphForCode('B', 0)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 2, 2}, outline(font.getGlyphForCode('C', 0)), 0.01F);
        // format 0 with a supplement (format 0x80): codes 45 and 65 are glyphs 1 and 2, and code 173
        // takes string ID 14, glyph 1 by the charset
        font = font(new byte[0][], new byte[0][], bytes(0, 0, 14, 0, 34), bytes(0x80, 2, 45, 65, 1, 173, 0, 14), bytes(14), one, two);
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 1}, outline(font.getGlyphForCode((char) 173, 0)), 0.01F);
        // the predefined ISOAdobe charset (offset 0) names only the glyphs of the CharStrings INDEX:
        // "A" (string ID 34) lies past the three, so code 65 draws .notdef
        assertArrayEquals(new float[0], outline(font(bytes(14), one, two).getGlyphForCode('A', 0)), 0.01F);
    }

    @Test
    public void aGlyphNameFindsTheGlyphTheCharsetGivesThatName() {
        // the charset (TN 5176 13) names glyph 1 "exclam" (SID 2) and glyph 2 "space" (SID 1):
        // "space" is glyph 2, whatever glyph stands at index 1
        CffFont font = font(new byte[0][], new byte[0][], bytes(0, 0, 2, 0, 1), null, bytes(14),
                bytes(n(0), n(0), 21, n(1), n(1), 5, 14), bytes(n(0), n(0), 21, n(2), n(2), 5, 14));
        assertArrayEquals(new float[] {0, 0, 0, 0, 2, 2}, outline(font.getGlyphByName("space", 0)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 1}, outline(font.getGlyphByName("exclam", 0)), 0.01F);
    }

    /**
     * A CID-keyed font (TN 5176 18, 19): no Private DICT in the Top DICT, but one in each font DICT
     * of the FDArray, with its own Subrs; FDSelect (format 3) gives glyphs 0 and 1 font DICT 0, whose
     * subroutine 0 draws 50 0 rlineto, and glyph 2 font DICT 1, whose draws 0 50; the charset gives
     * glyph 1 CID 2 and glyph 2 CID 1.
     */
    private static PdfDictionary5 cidFontDescriptor() {
        byte[] head = join(bytes(1, 0, 4, 1), index(bytes('F')));
        byte[] tail = join(index(bytes('A', 'd', 'o', 'b', 'e'), bytes('I', 'd', 'e', 'n', 't', 'i', 't', 'y')), index());
        byte[] callSubr = bytes(n(0), n(0), 21, n(-107), 10, 14);
        byte[] glyphs = index(bytes(14), callSubr, callSubr);
        byte[] charset = bytes(0, 0, 2, 0, 1);
        byte[] fdSelect = bytes(3, 0, 2, 0, 0, 0, 0, 2, 1, 0, 3);
        // each Private DICT is "6 Subrs" (its Subrs INDEX right after it) and its Subrs INDEX
        byte[][] privates = {join(number(6), bytes(19), index(bytes(n(50), n(0), 5, 11))),
                join(number(6), bytes(19), index(bytes(n(0), n(50), 5, 11)))};
        // the Top DICT's INDEX takes 48 bytes: 3 + 2 offsets + 43 of operands and operators
        int glyphsAt = head.length + 48 + tail.length;
        int charsetAt = glyphsAt + glyphs.length;
        int fdSelectAt = charsetAt + charset.length;
        // the FDArray INDEX of two 11-byte font DICTs takes 28 bytes: 3 + 3 offsets + 22
        int privateAt = fdSelectAt + fdSelect.length + 28;
        byte[] fdArray = index(join(number(6), number(privateAt), bytes(18)),
                join(number(6), number(privateAt + privates[0].length), bytes(18)));
        byte[] top = join(number(391), number(392), number(0), bytes(12, 30), number(charsetAt), bytes(15),
                number(glyphsAt), bytes(17), number(fdSelectAt + fdSelect.length), bytes(12, 36),
                number(fdSelectAt), bytes(12, 37));
        PdfStream program = new PdfStream();
        program.setContent(join(head, index(top), tail, glyphs, charset, fdSelect, fdArray, privates[0], privates[1]));
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontFile3", new PdfReference2(program));
        return descriptor;
    }

    @Test
    public void cidKeyedGlyphsCallTheLocalSubroutinesOfTheirFontDict() {
        CffFont font = new CffFont("F", new PdfDictionary5(), new FontDescriptor(cidFontDescriptor()), true);
        assertArrayEquals(new float[] {0, 0, 0, 0, 50, 0}, outline(font.getGlyphByIndex(1)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 0, 50}, outline(font.getGlyphByIndex(2)), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 50, 0}, outline(font.getGlyphByIndex(1)), 0.01F);
    }

    @Test
    public void aType0FontsCidDrawsTheGlyphTheCharsetGivesThatCid() {
        // a Type 0 font's CIDFontType0 descendant draws the CID the CMap made of a code with the
        // glyph whose charset entry is that CID (ISO 32000-1 9.7.4.2, TN 5176 13)
        PdfDictionary5 descendant = new PdfDictionary5();
        descendant.setItem("Subtype", new PdfName("CIDFontType0"));
        descendant.setItem("FontDescriptor", cidFontDescriptor());
        PdfArray2 descendants = new PdfArray2();
        descendants.add(descendant);
        PdfDictionary5 fontDictionary = new PdfDictionary5();
        fontDictionary.setItem("Subtype", new PdfName("Type0"));
        fontDictionary.setItem("DescendantFonts", descendants);
        PdfFont2 font = PdfFont2.createFont(fontDictionary, new Hashtable<>());
        assertArrayEquals(new float[] {0, 0, 0, 0, 0, 50}, outline(font.getGlyph((char) 1, null, FontEncoding.ENCODED).getBitmap()), 0.01F);
        assertArrayEquals(new float[] {0, 0, 0, 0, 50, 0}, outline(font.getGlyph((char) 2, null, FontEncoding.ENCODED).getBitmap()), 0.01F);
    }

    @Test
    public void glyphsStandAtTheWidthsOfTheFontDictionary() {
        // a simple font's Widths give each code's width from FirstChar on, in thousandths of the
        // text size (ISO 32000-1 9.2.4, 9.6.2); the text layouter moves the pen by it
        PdfDictionary5 fontDictionary = new PdfDictionary5();
        fontDictionary.setItem("FirstChar", new PdfNumber2(65));
        PdfArray2 widths = new PdfArray2();
        widths.add(new PdfNumber2(500));
        widths.add(new PdfNumber2(722));
        fontDictionary.setItem("Widths", widths);
        byte[] one = bytes(n(0), n(0), 21, n(1), n(1), 5, 14);
        byte[] two = bytes(n(0), n(0), 21, n(2), n(2), 5, 14);
        CffFont font = new CffFont("F", fontDictionary,
                descriptor(new byte[0][], new byte[0][], bytes(0, 0, 35, 0, 34), null, bytes(14), one, two), true);
        IGenericList<Glyph2> glyphs = font.getGlyphs("AB");
        assertEquals(0.5f, glyphs.get_Item(0).getPosition().getX(), 1e-6f);
        assertEquals(0.722f, glyphs.get_Item(1).getPosition().getX(), 1e-6f);
        assertArrayEquals(new float[] {0, 0, 0, 0, 2, 2}, outline(glyphs.get_Item(0).getBitmap()), 0.01F);
    }
    @Test
    public void aCodeTheDifferencesRenameDrawsTheGlyphOfItsNewName() {
        // an /Encoding dictionary's /Differences give code 65 the glyph name "B" (ISO 32000-1
        // 9.6.6.1); the charset names glyph 1 "B" and glyph 2 "A", so code 65 draws glyph 1
        PdfDictionary5 fontDictionary = new PdfDictionary5();
        PdfDictionary5 encoding = new PdfDictionary5();
        PdfArray2 differences = new PdfArray2();
        differences.add(new PdfNumber2(65));
        differences.add(new PdfName("B"));
        encoding.setItem("Differences", differences);
        fontDictionary.setItem("Encoding", encoding);
        fontDictionary.setItem("Subtype", new PdfName("Type1"));
        byte[] one = bytes(n(0), n(0), 21, n(1), n(1), 5, 14);
        byte[] two = bytes(n(0), n(0), 21, n(2), n(2), 5, 14);
        fontDictionary.setItem("FontDescriptor",
                descriptor(new byte[0][], new byte[0][], bytes(0, 0, 35, 0, 34), null, bytes(14), one, two).getSource());
        PdfFont2 font = PdfFont2.createFont(fontDictionary, new Hashtable<>());
        assertArrayEquals(new float[] {0, 0, 0, 0, 1, 1}, outline(font.getGlyphs("A").get_Item(0).getBitmap()), 0.01F);
    }
}
