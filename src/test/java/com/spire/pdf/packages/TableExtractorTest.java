package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The workbook package the PDF-to-Excel conversion writes into the file it opens for it
 * (a FileStream made as PdfDocumentBase.saveAsXlsx makes it).
 */
public class TableExtractorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * APPNOTE 4.3.6: a package ends in a central directory, which a spreadsheet program (and
     * java.util.zip.ZipFile) reads; it names each part the local headers hold, in their order, with
     * their CRC-32. Reading the local headers alone, as ZipInputStream does, passes without one.
     */
    @Test
    public void endsInACentralDirectoryOfEveryPart() throws Exception {
        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        extractor.addClip(new ClipHandler(200, 100));
        File file = folder.newFile("book.xlsx");
        FileStream stream = new FileStream(file.getPath(), 2, 3, 1);
        try {
            new TableExtractor(stream).extract(null, extractor.getElementsByPage());
        } finally {
            stream.close();
        }

        List<String> names = new ArrayList<String>();
        List<byte[]> parts = new ArrayList<byte[]>();
        try (ZipInputStream local = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry entry = local.getNextEntry(); entry != null; entry = local.getNextEntry()) {
                names.add(entry.getName());
                parts.add(local.readAllBytes());
            }
        }
        try (ZipFile zip = new ZipFile(file)) {
            assertEquals(names.size(), zip.size());
            Enumeration<? extends ZipEntry> entries = zip.entries();
            for (int i = 0; i < names.size(); i++) {
                ZipEntry entry = entries.nextElement();
                assertEquals(names.get(i), entry.getName());
                assertArrayEquals(entry.getName(), parts.get(i), zip.getInputStream(entry).readAllBytes());
                CRC32 crc = new CRC32();
                crc.update(parts.get(i));
                assertEquals(entry.getName(), crc.getValue(), entry.getCrc());
            }
        }
    }
}
