package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The Exif data a re-encoded JPEG carries is a TIFF file (TIFF 6.0 section 2): each 12-byte
 * entry of a directory holds its value when it fits in four bytes, else the offset of the value;
 * the directory writer lays the values out after the entries, each padded to four bytes, so each
 * offset has to count the padding of the values before it, a sub-directory's (Exif, GPS) too.
 */
public class TiffDirectory2Test {

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] b, int at) {
        return u16(b, at) | (long) u16(b, at + 2) << 16;
    }

    /** The offset of the tag's value in the first directory ("II": little-endian). */
    private static int valueOffset(byte[] tiff, int tag) {
        int ifd = (int) u32(tiff, 4);
        for (int i = 0; i < u16(tiff, ifd); i++) {
            int entry = ifd + 2 + 12 * i;
            if (u16(tiff, entry) == tag) {
                return (int) u32(tiff, entry + 8);
            }
        }
        throw new AssertionError("no tag " + tag);
    }

    @Test
    public void eachOffsetPointsAtItsValueAfterTheOddSizedOnes() throws Exception {
        TiffImage exif = new TiffImage();
        exif.setModel("Model7");
        exif.setXResolution(new Fraction2(300L, 1L));
        exif.setYResolution(new Fraction2(72L, 1L));
        byte[] tiff = exif.toByteArray();

        assertEquals("II", new String(tiff, 0, 2, "ISO-8859-1"));
        assertEquals("Model7\0", new String(tiff, valueOffset(tiff, 0x0110), 7, "ISO-8859-1"));
        int x = valueOffset(tiff, 0x011A);
        assertEquals(300L, u32(tiff, x));
        assertEquals(1L, u32(tiff, x + 4));
        int y = valueOffset(tiff, 0x011B);
        assertEquals(72L, u32(tiff, y));
        assertEquals(1L, u32(tiff, y + 4));
        // the Exif directory (34665) begins with its count, then its first entry: ColorSpace (40961)
        assertEquals(0xA001, u16(tiff, valueOffset(tiff, 0x8769) + 2));
    }

    @Test
    public void theGpsDirectoryAfterAnExifDirectoryWithAnOddSizedValueIsPointedAtWhereItStands() throws Exception {
        IccProfileField version = new IccProfileField(0x9000);
        version.setData("0230".getBytes("US-ASCII"));
        IccProfileField components = new IccProfileField(0x9101);
        components.setData(new byte[] {1, 2, 3, 0});
        IccProfileField makerNote = new IccProfileField(0x927C);
        makerNote.setData(new byte[] {1, 2, 3, 4, 5});
        IntArrayValue colorSpace = new IntArrayValue(0xA001);
        colorSpace.setValues(new int[] {1});
        ByteArrayValue gpsVersion = new ByteArrayValue(0);
        gpsVersion.setBytes(new byte[] {2, 3, 0, 0});
        byte[] tiff = new TiffImage(new ExifTag[0], new ExifTag[] {version, components, makerNote, colorSpace}, new ExifTag[] {gpsVersion})
                .toByteArray();

        int gps = valueOffset(tiff, 0x8825);
        assertEquals(1, u16(tiff, gps));
        assertEquals(0, u16(tiff, gps + 2));
        assertEquals(4L, u32(tiff, gps + 6));
        assertEquals(0x0302, u16(tiff, gps + 10));
    }
}
