package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/**
 * A compound file (MS-CFB) directory entry: 128 bytes, little-endian. The name in UTF-16LE
 * (64 bytes) and its length in bytes with the terminator, the object
 * type, the colour, the left, right and child ids, the class id, state bits, two times, the
 * starting sector and the stream size.
 */
public class EncryptionHeaderTest {

    private static byte[] entryBytes() {
        EncryptionHeader entry = new EncryptionHeader("Data", EntryType.STREAM, 0x1234);
        entry.ownerPermissions = 3;
        entry.userHash = 7;
        entry.userPermissions = 9;
        ByteArrayStream out = new ByteArrayStream();
        entry.writeTo(new PdfDataWriter(out));
        return out.toArray();
    }

    @Test
    public void writesTheFieldsAtTheirOffsets() {
        byte[] b = entryBytes();
        assertEquals(128, b.length);
        assertArrayEquals(new byte[] {'D', 0, 'a', 0, 't', 0, 'a', 0, 0, 0}, Arrays.copyOfRange(b, 0, 10));
        assertEquals(10, b[64]); // (4 characters + terminator) * 2
        assertEquals(2, b[66]); // stream
        assertEquals(1, b[67]); // black
        assertArrayEquals(new byte[] {3, 0, 0, 0, -1, -1, -1, -1, 7, 0, 0, 0}, Arrays.copyOfRange(b, 68, 80));
        assertArrayEquals(new byte[16], Arrays.copyOfRange(b, 80, 96));
        assertArrayEquals(new byte[] {9, 0, 0, 0, 0x34, 0x12, 0, 0, 0, 0, 0, 0}, Arrays.copyOfRange(b, 116, 128));
    }

    @Test
    public void readsBackAfterAnUnusedEntryThatItSkips() {
        byte[] two = new byte[256];
        System.arraycopy(entryBytes(), 0, two, 128, 128);
        InputReader reader = new InputReader(new ByteArrayStream(two));
        assertEquals(EntryType.NONE, new EncryptionHeader(reader).cryptMode);
        assertEquals(128, reader.getStream().getPosition());
        EncryptionHeader entry = new EncryptionHeader(reader);
        assertEquals("Data", entry.userName);
        assertEquals(EntryType.STREAM, entry.cryptMode);
        assertEquals(CryptRevision.BLACK, entry.revision);
        assertEquals(3, entry.ownerPermissions);
        assertEquals(0xFFFFFFFFL, entry.ownerHash);
        assertEquals(7, entry.userHash);
        assertEquals(9, entry.userPermissions);
        assertEquals(0x1234, entry.fileIdOffset);
        assertEquals(256, reader.getStream().getPosition());
    }
}
