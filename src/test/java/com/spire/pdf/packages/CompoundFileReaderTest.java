package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.Test;

/**
 * The compound file a Word binary document is kept in ([MS-CFB]), as the PDF-to-Word writer reads
 * its template and writes its document through StructuredStorageWriter: streams below the 4096-byte
 * cutoff in the mini stream and the rest in 512-byte sectors, chains over more than one FAT and
 * mini FAT sector, more than one directory sector, and a storage holding streams of its own, each
 * read and written as Apache POI's POIFS writes and reads them.
 */
public class CompoundFileReaderTest {

    private static byte[] data(int length, int seed) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (i * 31 + seed);
        }
        return bytes;
    }

    /** Streams either side of the cutoff, one over 128 sectors, and 130 mini sectors of small ones. */
    private static Map<String, byte[]> streams() {
        Map<String, byte[]> streams = new LinkedHashMap<String, byte[]>();
        streams.put("WordDocument", data(70000, 1));
        streams.put("1Table", data(4095, 2));
        streams.put("Data", data(4096, 3));
        for (int i = 0; i < 13; i++) {
            streams.put("Small" + i, data(640, 10 + i));
        }
        return streams;
    }

    private static ByteArrayStream stream(byte[] bytes) {
        ByteArrayStream stream = new ByteArrayStream();
        stream.write(bytes, 0, bytes.length);
        return stream;
    }

    @Test
    public void readsTheStreamsAndStoragesPoiWrites() throws Exception {
        POIFSFileSystem poi = new POIFSFileSystem();
        for (Map.Entry<String, byte[]> e : streams().entrySet()) {
            poi.createDocument(new ByteArrayInputStream(e.getValue()), e.getKey());
        }
        poi.getRoot().createDirectory("ObjectPool").createDocument("Inner", new ByteArrayInputStream(data(5000, 99)));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        poi.writeFilesystem(file);

        PolicyTree root = new CompoundFileReader(new ByteArrayStream(file.toByteArray())).getRootStorage();
        for (Map.Entry<String, byte[]> e : streams().entrySet()) {
            assertArrayEquals(e.getKey(), e.getValue(), root.getItem(e.getKey()).toBytes());
        }
        assertArrayEquals(data(5000, 99), root.getSubTree("ObjectPool").getItem("Inner").toBytes());
    }

    @Test
    public void writesAFilePoiReads() throws Exception {
        PolicyTree root = new PolicyTree();
        for (Map.Entry<String, byte[]> e : streams().entrySet()) {
            root.putItem(e.getKey(), stream(e.getValue()));
        }
        PolicyTree pool = new PolicyTree();
        pool.putItem("Inner", stream(data(77, 99)));
        root.putSubTree("ObjectPool", pool);
        ByteArrayStream file = new ByteArrayStream();
        new CompoundFileReader(root).saveTo(file);

        POIFSFileSystem poi = new POIFSFileSystem(new ByteArrayInputStream(file.toBytes()));
        for (Map.Entry<String, byte[]> e : streams().entrySet()) {
            try (InputStream in = poi.createDocumentInputStream(e.getKey())) {
                assertArrayEquals(e.getKey(), e.getValue(), in.readAllBytes());
            }
        }
        try (InputStream in = ((DirectoryNode) poi.getRoot().getEntry("ObjectPool")).createDocumentInputStream("Inner")) {
            assertArrayEquals(data(77, 99), in.readAllBytes());
        }
    }

    /**
     * [MS-CFB] 2.6.1: the directory's last sector is filled with free entries, all zero but for
     * their left sibling, right sibling and child links, which are NOSTREAM; 2.4: the last mini FAT
     * sector's entries past the mini stream's end are FREESECT, so a writer adding a small stream
     * to the file takes them.
     */
    @Test
    public void fillsTheLastDirectoryAndMiniFatSectorsWithFreeEntries() {
        PolicyTree root = new PolicyTree();
        root.putItem("WordDocument", stream(data(100, 1)));
        ByteBuffer bytes = saved(root);
        int directory = (bytes.getInt(48) + 1) * 512;
        for (int entry = 2; entry < 4; entry++) {
            int at = directory + entry * 128;
            for (int i = 0; i < 128; i++) {
                int expected = i >= 68 && i < 80 ? 0xFF : 0;
                assertEquals("entry " + entry + " byte " + i, expected, bytes.get(at + i) & 0xFF);
            }
        }
        int miniFat = (bytes.getInt(60) + 1) * 512;
        for (int i = 2; i < 128; i++) {
            assertEquals("mini FAT entry " + i, -1, bytes.getInt(miniFat + 4 * i));
        }
    }

    /**
     * [MS-CFB] 2.6.4: a storage's entries are a search tree ordered by name length, then by the
     * upper-cased name, so a reader that searches the tree for a stream, as Word does, finds it; POI
     * walks the whole tree and would not notice.
     */
    @Test
    public void linksTheEntriesAsATreeSearchedByLengthThenUpperCasedName() {
        String[] names = {"WordDocument", "1Table", "data"};
        PolicyTree root = new PolicyTree();
        for (String name : names) {
            root.putItem(name, stream(data(10, 1)));
        }
        ByteBuffer bytes = saved(root);
        int directory = (bytes.getInt(48) + 1) * 512;
        for (String name : names) {
            int entry = bytes.getInt(directory + 76);
            while (entry != -1) {
                int at = directory + entry * 128;
                char[] chars = new char[bytes.getShort(at + 64) / 2 - 1];
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = bytes.getChar(at + 2 * i);
                }
                String here = new String(chars);
                int order = name.length() != here.length() ? name.length() - here.length()
                        : name.toUpperCase(Locale.ROOT).compareTo(here.toUpperCase(Locale.ROOT));
                if (order == 0) {
                    break;
                }
                entry = bytes.getInt(at + (order < 0 ? 68 : 72));
            }
            assertTrue(name, entry != -1);
        }
    }

    /**
     * [MS-CFB] 2.5: past 109 FAT sectors the header's DIFAT goes on in DIFAT sectors, which the FAT
     * marks DIFSECT, as it marks its own sectors FATSECT, and no sector past the file's end is marked.
     */
    @Test
    public void marksTheFatAndDifatSectorsOfAFilePast109FatSectors() {
        PolicyTree root = new PolicyTree();
        root.putItem("WordDocument", stream(data(7200000, 1)));
        ByteBuffer bytes = saved(root);
        int difat = bytes.getInt(68);
        assertEquals(1, bytes.getInt(72));
        int[] fat = new int[bytes.getInt(44)];
        for (int i = 0; i < fat.length; i++) {
            fat[i] = bytes.getInt(i < 109 ? 76 + 4 * i : (difat + 1) * 512 + 4 * (i - 109));
        }
        for (int sector : fat) {
            assertEquals("FAT sector " + sector, -3, fatEntry(bytes, fat, sector));
        }
        assertEquals(-4, fatEntry(bytes, fat, difat));
        assertEquals(-1, fatEntry(bytes, fat, bytes.capacity() / 512 - 1));
    }

    /** The compound file saved from the tree, little-endian as [MS-CFB] stores it. */
    private static ByteBuffer saved(PolicyTree root) {
        ByteArrayStream file = new ByteArrayStream();
        new CompoundFileReader(root).saveTo(file);
        return ByteBuffer.wrap(file.toBytes()).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int fatEntry(ByteBuffer bytes, int[] fat, int sector) {
        return bytes.getInt((fat[sector / 128] + 1) * 512 + 4 * (sector % 128));
    }
}
