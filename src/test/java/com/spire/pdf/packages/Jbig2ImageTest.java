package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.graphics.PdfImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/**
 * A JBIG2 file (ITU-T T.88 Annex D) placed on a PDF page as the image conversion reads it: the
 * size from the page information segment, and the image stream (ISO 32000-1 7.4.7) holding the
 * page's segments without the file header and the end-of-page and end-of-file segments.
 */
public class Jbig2ImageTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static final byte[] ID = bytes(0x97, 0x4A, 0x42, 0x32, 0x0D, 0x0A, 0x1A, 0x0A);
    // page information (7.4.8): width, height, resolutions, flags, striping
    private static final byte[] PAGE_INFO = bytes(0, 0, 0, 5, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    private static final byte[] REGION = bytes(0xAA, 0xBB, 0xCC);

    private static PdfImage place(byte[] file) throws Exception {
        File path = File.createTempFile("page", ".jb2");
        path.deleteOnExit();
        Files.write(path.toPath(), file);
        return PdfImage.fromFile(path.getPath());
    }

    private static void assertPlaced(PdfImage image, byte[] content) {
        assertTrue(image instanceof Jbig2Image);
        assertEquals(5, image.getWidth());
        assertEquals(3, image.getHeight());
        image.save();
        PdfStream stream = image.getResource();
        assertEquals("JBIG2Decode", ((PdfName) stream.getEntry("Filter")).getValue());
        assertEquals(1, ((PdfNumber2) stream.getEntry("BitsPerComponent")).intValue());
        assertEquals("DeviceGray", ((PdfName) stream.getEntry("ColorSpace")).getValue());
        assertArrayEquals(content, stream.getRawBytes());
        assertEquals(content.length, ((PdfNumber2) stream.getEntry("Length")).intValue());
    }

    @Test
    public void aSequentialFilesPageIsEmbeddedWithoutItsFileParts() throws Exception {
        // flags 1: sequential, the page count given; each segment header (7.2): number, flags
        // (type, page association size), referred-to segments, page, data length; its data next
        byte[] pageInfo = bytes(0, 0, 0, 0, 48, 0, 1, 0, 0, 0, 19);
        byte[] region = bytes(0, 0, 0, 1, 38, 0, 1, 0, 0, 0, 3);
        byte[] file = join(ID, bytes(1, 0, 0, 0, 1), pageInfo, PAGE_INFO, region, REGION,
                bytes(0, 0, 0, 2, 49, 0, 1, 0, 0, 0, 0),          // end of page
                bytes(0, 0, 0, 3, 51, 0, 0, 0, 0, 0, 0));         // end of file
        assertPlaced(place(file), join(pageInfo, PAGE_INFO, region, REGION));
    }

    @Test
    public void aRandomAccessFilesHeadersAreMatchedToTheDataAfterThem() throws Exception {
        // flags 2: random access, the page count unknown (no count field); all headers first
        byte[] dictionary = bytes(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);                  // page 0: global
        byte[] pageInfo = bytes(0, 0, 0, 1, 0x40 | 48, 0, 0, 0, 0, 1, 0, 0, 0, 19);  // 4-byte page
        // segment 300 refers to segment 0: past 256, a referred-to number takes two bytes
        byte[] region = bytes(0, 0, 1, 0x2C, 38, 0x20, 0, 0, 1, 0, 0, 0, 3);
        byte[] file = join(ID, bytes(2), dictionary, pageInfo, region,
                bytes(0, 0, 1, 0x2D, 51, 0, 0, 0, 0, 0, 0),
                bytes(0x11, 0x22), PAGE_INFO, REGION);
        assertPlaced(place(file), join(pageInfo, PAGE_INFO, region, REGION));
    }

    @Test
    public void aSegmentLongerThanTheFileTakesTheRestOfIt() throws Exception {
        // a region's data length of 2^31 - 16 (7.2.7), past the end of this small file: its data runs
        // to the end, as an unknown length does
        byte[] pageInfo = bytes(0, 0, 0, 0, 48, 0, 1, 0, 0, 0, 19);
        byte[] region = bytes(0, 0, 0, 1, 38, 0, 1, 0x7F, 0xFF, 0xFF, 0xF0);
        assertPlaced(place(join(ID, bytes(1, 0, 0, 0, 1), pageInfo, PAGE_INFO, region, REGION)),
                join(pageInfo, PAGE_INFO, region, REGION));
    }
}
