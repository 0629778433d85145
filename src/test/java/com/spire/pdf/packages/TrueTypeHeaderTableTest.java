package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The "head" table of a TrueType font read from its file (the test classpath's DroidSans, whose
 * glyph offsets are 32-bit), against the file's own bytes as the OpenType specification lays
 * the table out: units per em at 18, the glyph box at 36 to 42, indexToLocFormat at 50.
 */
public class TrueTypeHeaderTableTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ByteBuffer file;

    private TableDirectoryBuilder readFont() throws Exception {
        File font = folder.newFile("DroidSans.ttf");
        InputStream in = getClass().getClassLoader().getResourceAsStream("fonts/DroidSans.ttf");
        Files.copy(in, font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
        this.file = ByteBuffer.wrap(Files.readAllBytes(font.toPath()));
        return ((PdfFontImpl) PdfTextLayouter.parseFontString(font.getPath())).getTableDirectory();
    }

    /** The offset of the table of that tag, from the file's table directory. */
    private int table(String tag) {
        for (int i = 0; i < (this.file.getShort(4) & 0xFFFF); i++) {
            int record = 12 + 16 * i;
            if (tag.equals(new String(this.file.array(), record, 4))) {
                return this.file.getInt(record + 8);
            }
        }
        throw new AssertionError("no " + tag + " table");
    }

    @Test
    public void aFontReadFromItsFileGivesTheUnitsAndGlyphBoxOfItsHead() throws Exception {
        TrueTypeHeaderTable head = readFont().getHead();
        int at = table("head");
        assertEquals(this.file.getShort(at + 18) & 0xFFFF, head.getUnitsPerEm());
        assertEquals(this.file.getShort(at + 36), head.getXMin());
        assertEquals(this.file.getShort(at + 38), head.getYMin());
        assertEquals(this.file.getShort(at + 40), head.getXMax());
        assertEquals(this.file.getShort(at + 42), head.getYMax());
    }

    @Test
    public void itsGlyphOffsetsAreReadInTheFormatItsHeadGives() throws Exception {
        TableDirectoryBuilder font = readFont();
        assertEquals(1, this.file.getShort(table("head") + 50));
        int loca = table("loca");
        int glyphs = this.file.getShort(table("maxp") + 4) & 0xFFFF;
        LongList offsets = font.getLoca().getOffsets();
        assertEquals(glyphs + 1, offsets.count());
        for (int i = 0; i <= glyphs; i++) {
            assertEquals("offset of glyph " + i, this.file.getInt(loca + 4 * i) & 0xFFFFFFFFL,
                    offsets.getAt(i) & 0xFFFFFFFFL);
        }
    }
}
