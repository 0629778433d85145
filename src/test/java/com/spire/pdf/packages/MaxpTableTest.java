package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

/**
 * A font's 'maxp' table as the font readers take it from its bytes (FontRecordReader,
 * TrueTypeFontProcessor) and as the font writers put it out again (toBytes for the processor's
 * subset, serialize for the table builder): the glyph count is the one the JDK counts in the same
 * font (the test classpath's DroidSans), and both writers give back the font's own bytes.
 */
public class MaxpTableTest {

    @Test
    public void readGlyphCountAndWrittenBytesAreTheFonts() throws Exception {
        byte[] font;
        try (InputStream in = MaxpTableTest.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            font = in.readAllBytes();
        }
        ByteBuffer sfnt = ByteBuffer.wrap(font);
        int record = 12;
        while (sfnt.getInt(record) != 0x6D617870) { // 'maxp' in the table directory
            record += 16;
        }
        int offset = sfnt.getInt(record + 8);
        byte[] maxp = Arrays.copyOfRange(font, offset, offset + sfnt.getInt(record + 12));

        MaxpTable table = new MaxpTable(new CmapInput(new ByteArrayStream(maxp)));
        assertEquals(Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(font)).getNumGlyphs(),
                table.getNumGlyphs());
        assertArrayEquals(maxp, table.toBytes());
        assertArrayEquals(maxp, table.serialize().data.getBuffer());
    }
}
