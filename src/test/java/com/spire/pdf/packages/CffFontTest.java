package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * An embedded CFF font program (/FontFile3, Adobe TN 5176) whose glyphs are drawn from their
 * Type 2 charstrings (Adobe TN 5177). The programs are laid out here by the format's rules:
 * header, Name, Top DICT, String and Global Subr INDEXes, then the CharStrings INDEX.
 */
public class CffFontTest {

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    // an INDEX with one-byte offsets (count, offSize, offsets from 1, data)
    private static void index(ByteArrayOutputStream out, byte[]... items) {
        out.write(0);
        out.write(items.length);
        if (items.length == 0) {
            return;
        }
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

    private static CffFont font(byte[]... charStrings) {
        // header (4) + Name INDEX (6) + Top DICT INDEX (11: "29 <offset> CharStrings") + two empty INDEXes (4)
        int charStringsAt = 25;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes(1, 0, 4, 1), 0, 4);
        index(out, bytes('F'));
        index(out, bytes(29, 0, 0, 0, charStringsAt, 17));
        index(out);
        index(out);
        index(out, charStrings);
        PdfStream program = new PdfStream();
        program.setContent(out.toByteArray());
        PdfDictionary5 descriptor = new PdfDictionary5();
        descriptor.setItem("FontFile3", new PdfReference2(program));
        return new CffFont("F", new PdfDictionary5(), new FontDescriptor(descriptor), true);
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
}
