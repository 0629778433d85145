package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfTrueTypeFont;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import org.junit.Test;

/**
 * A TrueType font loaded from a stream (PdfTrueTypeFont) is embedded whole when its FontFile2
 * stream is written: the stream holds every byte of the font program and Length1 gives its length
 * (ISO 32000-1 9.9, table 126).
 */
public class PdfFontSubsetEmbedderTest {

    // The tables a font is loaded from (OpenType 'head', 'hhea', 'maxp' of 40 glyphs, 'name'), each on a 4-byte boundary
    private static byte[] font() throws Exception {
        ByteArrayOutputStream[] tables = new ByteArrayOutputStream[4];
        DataOutputStream[] t = new DataOutputStream[4];
        for (int i = 0; i < 4; i++) {
            tables[i] = new ByteArrayOutputStream();
            t[i] = new DataOutputStream(tables[i]);
        }
        t[0].writeInt(0x00010000);
        t[0].writeInt(0x00010000);
        t[0].writeInt(0);
        t[0].writeInt(0x5F0F3CF5);
        t[0].writeShort(0);
        t[0].writeShort(1000);
        t[0].write(new byte[16]);
        for (int v : new int[] {-50, -200, 1000, 800, 0, 8, 2, 0, 0}) {
            t[0].writeShort(v);
        }
        t[1].writeInt(0x00010000);
        t[1].writeShort(800);
        t[1].writeShort(-200);
        t[1].write(new byte[28]);
        t[2].writeInt(0x00005000);
        t[2].writeShort(40);
        for (int v : new int[] {0, 2, 30, 1, 0, 0, 1, 4, 0, 1, 0, 0, 6, 4, 0}) {
            t[3].writeShort(v);
        }
        t[3].writeBytes("Test");

        String[] tags = {"head", "hhea", "maxp", "name"};
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.writeInt(0x00010000);
        out.writeShort(4);
        out.writeShort(64);
        out.writeShort(2);
        out.writeShort(0);
        int offset = 12 + 16 * 4;
        for (int i = 0; i < 4; i++) {
            out.writeBytes(tags[i]);
            out.writeInt(0);
            out.writeInt(offset);
            out.writeInt(tables[i].size());
            offset += (tables[i].size() + 3) & ~3;
        }
        for (ByteArrayOutputStream table : tables) {
            out.write(table.toByteArray());
            out.write(new byte[((table.size() + 3) & ~3) - table.size()]);
        }
        byte[] bytes = file.toByteArray();
        bytes[bytes.length - 1] = 7;  // a last byte that is not padding
        return bytes;
    }

    @Test
    public void theWholeFontProgramIsEmbeddedWithItsLength() throws Exception {
        byte[] ttf = font();
        PdfTrueTypeFont font = new PdfTrueTypeFont(new ByteArrayInputStream(ttf), 12f);
        PdfDictionary5 fontDictionary = (PdfDictionary5) ((PdfFontSubsetEmbedder) font.getFontEngine()).getFontDictionary();
        PdfDictionary5 descriptor = (PdfDictionary5) ((PdfReference2) fontDictionary.get("FontDescriptor")).dereference();
        PdfStream fontFile = (PdfStream) ((PdfReference2) descriptor.get("FontFile2")).dereference();

        fontFile.beginWrite(null);  // as the document writer starts writing the stream
        assertArrayEquals(ttf, fontFile.getRawBytes());
        assertEquals(ttf.length, ((PdfNumber2) fontFile.get("Length1")).getIntValue());
        PdfArray2 box = (PdfArray2) descriptor.get("FontBBox");
        float[] corners = {-50, -200, 1000, 800};  // xMin, yMin, xMax, yMax in 1000 units to the em
        for (int i = 0; i < 4; i++) {
            assertEquals(corners[i], ((PdfNumber2) box.get(i)).floatValue(), 0f);
        }
    }
}
