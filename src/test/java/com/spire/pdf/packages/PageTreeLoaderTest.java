package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The EXIF block of a JPEG (APP1) as the JPEG reader hands it over: a TIFF header and first IFD
 * (TIFF 6.0) whose Exif (34665) and GPS (34853) pointers lead to sub-directories, values over
 * four bytes held at offsets from the header, and a second IFD naming a JPEG thumbnail.
 */
public class PageTreeLoaderTest {

    private static byte[] exif(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(160).order(order);
        byte mark = (byte) (order == ByteOrder.LITTLE_ENDIAN ? 'I' : 'M');
        b.put(mark).put(mark).putShort((short) 42).putInt(8);
        // IFD0 at 8: Orientation 6, Exif IFD at 50, GPS IFD at 80; IFD1 at 100
        b.putShort((short) 3);
        b.putShort((short) 274).putShort((short) 3).putInt(1).putShort((short) 6).putShort((short) 0);
        b.putShort((short) 34665).putShort((short) 4).putInt(1).putInt(50);
        b.putShort((short) 34853).putShort((short) 4).putInt(1).putInt(80);
        b.putInt(100);
        // Exif IFD at 50: ISO speed 200, exposure time 1/125 (a RATIONAL at 142)
        b.position(50);
        b.putShort((short) 2);
        b.putShort((short) 34855).putShort((short) 3).putInt(1).putShort((short) 200).putShort((short) 0);
        b.putShort((short) 33434).putShort((short) 5).putInt(1).putInt(142);
        b.putInt(0);
        // GPS IFD at 80: altitude reference 1 (below sea level)
        b.position(80);
        b.putShort((short) 1);
        b.putShort((short) 5).putShort((short) 1).putInt(1).put((byte) 1).put(new byte[3]);
        b.putInt(0);
        // IFD1 at 100: JPEG compression, a 10-byte thumbnail at 150
        b.position(100);
        b.putShort((short) 3);
        b.putShort((short) 259).putShort((short) 3).putInt(1).putShort((short) 6).putShort((short) 0);
        b.putShort((short) 513).putShort((short) 4).putInt(1).putInt(150);
        b.putShort((short) 514).putShort((short) 4).putInt(1).putInt(10);
        b.putInt(0);
        b.putInt(142, 1).putInt(146, 125);
        return b.array();
    }

    private static SeekableSource source(byte[] data) {
        return new SeekableSource(new ByteArrayStream(data));
    }

    @Test
    public void readsTheFirstDirectoryAndTheExifAndGpsDirectoriesInBothByteOrders() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            TiffImage image = PageTreeLoader.readImageDirectory(PageTreeLoader.readTiff(source(exif(order))));
            assertEquals(order.toString(), 6, image.getOrientation());
            assertEquals(200, image.readInt(34855, -1));
            assertEquals(1L, image.readFraction(33434).getNumerator());
            assertEquals(125L, image.readFraction(33434).getDenominator());
            assertEquals(1, image.readInt(5, -1));
            // the thumbnail's directory is not merged into the image's tags
            assertEquals(-1, image.readInt(513, -1));
        }
    }

    @Test
    public void refusesOtherByteOrderMarksAndVersions() {
        byte[] other = exif(ByteOrder.LITTLE_ENDIAN);
        other[0] = 'X';
        other[1] = 'X';
        try {
            PageTreeLoader.readTiff(source(other));
            fail("a byte order mark other than II or MM");
        } catch (InvalidStateException expected) {
            // refused
        }
        assertNull(PageTreeLoader.readHeader(source(other), false));
        byte[] bigTiff = exif(ByteOrder.BIG_ENDIAN);
        bigTiff[3] = 43;
        assertNull(PageTreeLoader.readHeader(source(bigTiff), false));
    }
}
