package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;

/**
 * Rebuilding a damaged file's cross-reference entries: each "n g obj" header in the whole file
 * gives object n at the header's offset (ISO 32000-1 7.3.10), the last definition winning; and
 * the entries of a cross-reference stream (7.5.8), whose type field may be left out.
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

    @Test
    public void aCrossReferenceStreamWithNoTypeFieldGivesObjectsInUse() {
        // ISO 32000-1 7.5.8.2, Table 17: W [0 2 1] leaves the type field out, and each entry is then of type 1
        PdfStream stream = new PdfStream();
        stream.put("Size", new PdfNumber2(3));
        PdfArray2 widths = new PdfArray2();
        widths.addAll(new PdfNumber2(0), new PdfNumber2(2), new PdfNumber2(1));
        stream.put("", widths); // the widths, under the hidden key the reader looks them up by
        stream.setContent(new byte[] {0, 0, 0, 0, 9, 0, 1, 44, 0});
        InputSource source = new ByteArrayStream("(x)\nstartxref\n/none\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        HashMap<Long, ObjectStreamIndex> entries = new HashMap<>();

        new PdfDocumentReader(source, new ObjectResolver()).readXrefStreamEntries(stream, entries);

        assertEquals(9, ObjectStreamIndex.getOffsetSafe(entries.get(1L)));
        assertEquals(300, ObjectStreamIndex.getOffsetSafe(entries.get(2L)));
    }
}
