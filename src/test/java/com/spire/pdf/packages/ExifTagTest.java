package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * TIFF/Exif image file directories (TIFF 6.0 section 2, Exif 2.3 4.6) as the JPEG decoder reads
 * an APP1 Exif block: "II" or "MM", 42, the first IFD; each 12-byte entry holds tag, type, count
 * and the value itself when it fits in four bytes, else its offset; the Exif (34665) and GPS
 * (34853) pointers lead to their own directories.
 */
public class ExifTagTest {

    private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
        b.putShort((short) tag).putShort((short) type).putInt(count).putInt(value);
    }

    private static byte[] exif(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(124).order(order);
        byte mark = (byte) (order == ByteOrder.LITTLE_ENDIAN ? 'I' : 'M');
        b.put(mark).put(mark).putShort((short) 42).putInt(8);
        b.putShort((short) 5);                                  // IFD0 at 8, data from 74
        entry(b, 0x010F, 2, 6, 74);                             // Make, ASCII "Canon\0" elsewhere
        b.putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) 6).putShort((short) 0);
        entry(b, 0x011A, 5, 1, 80);                             // XResolution 300/1 elsewhere
        entry(b, 0x8769, 4, 1, 88);                             // Exif IFD
        entry(b, 0x8825, 4, 1, 106);                            // GPS IFD
        b.putInt(0);
        b.put("Canon\0".getBytes()).putInt(300).putInt(1);
        b.putShort((short) 1);
        entry(b, 0xA002, 4, 1, 640);                            // PixelXDimension
        b.putInt(0);
        b.putShort((short) 1);
        b.putShort((short) 0).putShort((short) 1).putInt(4).put(new byte[] {2, 3, 0, 0}); // GPSVersionID
        b.putInt(0);
        return b.array();
    }

    private static TiffImage read(byte[] data) {
        return PageTreeLoader.readImageDirectory(PageTreeLoader.readTiff(new SeekableSource(new ByteArrayStream(data))));
    }

    @Test
    public void readsTheDirectoriesInEitherByteOrder() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            TiffImage image = read(exif(order));
            assertEquals(order.toString(), "Canon", image.getMake());
            assertEquals(6, image.getOrientation());
            assertEquals(300f, image.getXResolution().getValue(), 0f);

            ExifTag[] exifTags = image.getSecondaryTags();
            assertEquals(1, exifTags.length);
            assertEquals(0xA002, exifTags[0].getTagId());
            assertArrayEquals(new long[] {640}, (long[]) exifTags[0].getValue());
            ExifTag[] gpsTags = image.getGpsTags();
            assertEquals(1, gpsTags.length);
            assertArrayEquals(new byte[] {2, 3, 0, 0}, (byte[]) gpsTags[0].getValue());
        }
    }

    @Test
    public void refusesDataThatIsNoTiff() {
        byte[] badMark = exif(ByteOrder.BIG_ENDIAN);
        badMark[1] = 'I';
        byte[] badMagic = exif(ByteOrder.LITTLE_ENDIAN);
        badMagic[2] = 43;
        for (byte[] data : new byte[][] {badMark, badMagic}) {
            try {
                read(data);
                fail("read as TIFF");
            } catch (InvalidStateException expected) {
            }
        }
    }
}
