package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;

/**
 * Rebuilding a damaged file's cross-reference entries: each "n g obj" header in the whole file
 * gives object n at the header's offset (ISO 32000-1 7.3.10), the last definition winning.
 */
public class XrefReaderTest {

    @Test
    public void everyObjectHeaderOfTheWholeFileGivesAnEntry() {
        String pdf = "%PDF-1.4\n1 0 obj\n<< /Type /Catalog >>\nendobj\n2 0 obj (x) endobj\n"
                + "xref\ntrailer\n1 0 obj\n<< /Type /Catalog /Pages 3 0 R >>\nendobj\n";
        InputSource source = new ByteArrayStream(pdf.getBytes(StandardCharsets.US_ASCII));

        HashMap<Long, ObjectStreamIndex> entries = new XrefReader(source, null).readEntries();

        assertEquals(2, entries.size());
        assertEquals(pdf.lastIndexOf("1 0 obj"), ObjectStreamIndex.getOffsetSafe(entries.get(1L)));
        assertEquals(pdf.indexOf("2 0 obj"), ObjectStreamIndex.getOffsetSafe(entries.get(2L)));
        assertEquals(0, source.getPosition());    // the reader's position is left where it was
    }
}
