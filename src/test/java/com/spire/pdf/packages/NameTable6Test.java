package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;
import org.junit.Test;

/**
 * A font's naming table as the font reader takes it (FontRecordReader hands the 'name' table's
 * bytes to NameTable6) and as the subset writer writes it back (buildTable): the full, family and
 * PostScript names read, and read again from the written table, are those the JDK gives for the
 * same font (the test classpath's DroidSans).
 */
public class NameTable6Test {

    private static byte[] fontBytes() throws Exception {
        try (InputStream in = NameTable6Test.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The bytes of the 'name' table, found in the sfnt table directory. */
    private static byte[] nameTable(byte[] font) {
        ByteBuffer sfnt = ByteBuffer.wrap(font);
        int tables = sfnt.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + i * 16;
            if (sfnt.getInt(record) == 0x6E616D65) {
                int offset = sfnt.getInt(record + 8);
                byte[] table = new byte[sfnt.getInt(record + 12)];
                System.arraycopy(font, offset, table, 0, table.length);
                return table;
            }
        }
        throw new AssertionError("no name table");
    }

    private static String windowsName(NameTable6 table, int nameId) {
        for (int i = 0; i < table.getRecordCount(); i++) {
            NameRecord record = table.getRecord(i);
            if (record.getPlatformId() == 3 && record.getLanguageId() == 0x409 && record.getNameId() == nameId) {
                return record.getText();
            }
        }
        return null;
    }

    private static void assertNamesOf(Font jdk, NameTable6 table) {
        assertEquals(jdk.getFontName(Locale.US), table.defaultName);
        assertEquals(jdk.getFamily(Locale.US), windowsName(table, 1));
        assertEquals(jdk.getFontName(Locale.US), windowsName(table, 4));
        assertEquals(jdk.getPSName(), windowsName(table, 6));
    }

    @Test
    public void readAndWrittenNamesAreTheFontsNames() throws Exception {
        byte[] font = fontBytes();
        Font jdk = Font.createFont(Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(font));
        NameTable6 read = new NameTable6(new TableReader2("name", new TableWriter3(nameTable(font))));
        assertNamesOf(jdk, read);

        NameTable6 written = new NameTable6((TableReader2) read.buildTable());
        assertEquals(read.getRecordCount(), written.getRecordCount());
        for (int i = 0; i < read.getRecordCount(); i++) {
            assertEquals(read.getRecord(i).getText(), written.getRecord(i).getText());
        }
        assertNamesOf(jdk, written);
    }
}
