/*
 * Exercises FileStream against files in a JUnit temporary folder. The tests cover writing, seeking
 * from each origin, reading to the end and the reported length, and how each mode treats an
 * existing or a missing file. They also cover the exceptions raised when the access mode or a
 * closed stream forbids an operation. Files are seeded with ASCII text through java.nio, so each
 * stream starts from known contents.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library's file stream, as .NET's FileStream defines FileMode (1 CreateNew, 2 Create, 3 Open,
 * 4 OpenOrCreate, 5 Truncate, 6 Append), FileAccess (1 Read, 2 Write, 3 ReadWrite) and SeekOrigin
 * (0 Begin, 1 Current, 2 End); the library saves and loads documents through it.
 */
public class FileStreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a new file, so every stream below starts from its own copy of the text.
     */
    private String file(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return file.getPath();
    }

    /**
     * Only as many bytes as read returned are kept, so asking for 20 from a five-byte file yields
     * five characters, and a read at the end yields an empty string.
     */
    private static String text(FileStream stream, int count) {
        byte[] bytes = new byte[count];
        return new String(bytes, 0, stream.read(bytes, 0, count), StandardCharsets.US_ASCII);
    }

    @Test
    public void writesSeeksReadsAndSetsTheLength() throws Exception {
        String path = new File(folder.getRoot(), "new.bin").getPath();
        // The stream is opened with mode 2 (Create) and no access argument, then both written and
        // read, so this constructor's access has to allow both.
        FileStream stream = new FileStream(path, 2);
        byte[] hello = "hello world".getBytes(StandardCharsets.US_ASCII);
        stream.write(hello, 0, hello.length);
        assertEquals(11, stream.getSize());
        assertEquals(11, stream.getLength());
        // readFrom(-5, 2) seeks from the end: 11 - 5 = 6, where 'w' sits. Reading three bytes
        // leaves the position at 9, so readFrom(-5, 1) from the current position returns 4.
        assertEquals(6, stream.readFrom(-5, 2));
        assertEquals("wor", text(stream, 3));
        assertEquals(4, stream.readFrom(-5, 1));
        assertEquals("o w", text(stream, 3));
        stream.readFrom(0, 0);
        // After the seek to the start, setOffset(5) cuts the file to five bytes. The read of 20
        // therefore returns only "hello", and at the end read gives 0 while readByte gives -1.
        stream.setOffset(5);
        assertEquals("hello", text(stream, 20));
        assertEquals(0, stream.read(new byte[4], 0, 4));
        assertEquals(-1, stream.readByte());
        stream.close();
        assertEquals("hello", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void eachModeFindsOrMakesTheFileAsItSays() throws Exception {
        // Create (2) and Truncate (5) empty the existing three-byte file, OpenOrCreate (4) keeps
        // it, and Open (3) with Read access (1) reads it back.
        assertEquals(0, new FileStream(file("old"), 2).getSize());
        assertEquals(0, new FileStream(file("old"), 5).getSize());
        assertEquals(3, new FileStream(file("old"), 4).getSize());
        assertEquals("old", text(new FileStream(file("old"), 3, 1), 10));

        // Append (6) opens at the end of the file, so the length starts at 3 and one written byte
        // makes the size 4.
        FileStream append = new FileStream(file("old"), 6);
        assertEquals(3, append.getLength());
        append.write(new byte[] {'!'}, 0, 1);
        assertEquals(4, append.getSize());

        String missing = new File(folder.getRoot(), "missing.bin").getPath();
        // Open and Truncate both need an existing file. OpenOrCreate, in the last assertion,
        // instead makes the missing file, empty.
        for (int mode : new int[] {3, 5}) {
            try {
                new FileStream(missing, mode);
                fail("mode " + mode + " opened a missing file");
            } catch (FileNotFoundFault expected) {
            }
        }
        try {
            new FileStream(file("old"), 1);
            fail("CreateNew opened an existing file");
        } catch (PdfException expected) {
        }
        assertEquals(0, new FileStream(missing, 4, 1).getSize());
    }

    @Test
    public void refusesWhatTheAccessOrStateForbids() throws Exception {
        String path = file("data");
        try {
            // Append is refused at construction when ReadWrite access (3) is asked for; with Write
            // access (2) it opens but refuses any read.
            new FileStream(path, 6, 3);
            fail("appended with read access");
        } catch (ArgumentException expected) {
        }
        FileStream readOnly = new FileStream(path, 3, 1);
        try {
            readOnly.write(new byte[1], 0, 1);
            fail("wrote to a read-only stream");
        } catch (UnsupportedFeatureException expected) {
        }
        try {
            new FileStream(path, 6, 2).read(new byte[1], 0, 1);
            fail("read from an append stream");
        } catch (UnsupportedFeatureException expected) {
        }
        // Once closed, the stream throws DisposedObjectException on a read instead of returning
        // data.
        readOnly.close();
        try {
            readOnly.read(new byte[1], 0, 1);
            fail("read from a closed stream");
        } catch (DisposedObjectException expected) {
        }
    }
}
