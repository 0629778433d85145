/*
 * Checks two behaviours of PdfBitmap4: a save through a codec chosen from FontEntry.copyAllEntries
 * by its style string, read back with the JDK's ImageIO, and an 8-bit indexed lock taken after a
 * 1-bit lock has been taken and released.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

/**
 * A bitmap saved with the codec its caller hands in (PdfBitmap's JPEG codec) is written in that
 * codec's file format, as the JDK's image readers tell it.
 */
public class PdfBitmap4Test {

    @Test
    public void savesInTheFormatOfTheCodecHandedIn() throws Exception {
        PdfBitmap4 bitmap = new PdfBitmap4(4, 3, PdfBitmap4.FORMAT_RGB24);
        FontEntry jpeg = null;
        // The loop keeps the last entry whose style is image/jpeg; if none matches, jpeg stays
        // null and the assertion below fails before save is reached.
        for (FontEntry entry : FontEntry.copyAllEntries()) {
            if ("image/jpeg".equals(entry.getStyle())) {
                jpeg = entry;
            }
        }
        assertNotNull(jpeg);
        ByteArrayStream out = new ByteArrayStream();
        bitmap.save(out, jpeg, new ParameterSet(1));

        byte[] file = out.toArray();
        ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(file));
        // ImageIO picks readers from the written bytes' header, so the format name reflects what
        // save produced, not which codec was passed.
        Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
        assertTrue(readers.hasNext());
        assertEquals("jpeg", readers.next().getFormatName().toLowerCase());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        assertEquals(4, image.getWidth());
        assertEquals(3, image.getHeight());
    }

    @Test
    public void aLockAsEightBitIndexedTakesAGreyLevelAfterALockAsOneBit() {
        PdfBitmap4 bitmap = new PdfBitmap4(1, 1, PdfBitmap4.FORMAT_RGB24);
        bitmap.setPixel(0, 0, PdfColor.fromArgb(255, 128, 128, 128));
        // The 1-bit lock is released at once; only its effect on the later 8-bit lock is checked.
        bitmap.unlockBits(bitmap.lockBits(new Rectangle3(0, 0, 1, 1), 1, PdfBitmap4.FORMAT_INDEXED1));
        BlockOptions data = bitmap.lockBits(new Rectangle3(0, 0, 1, 1), 1, PdfBitmap4.FORMAT_INDEXED8);
        byte[] index = new byte[1];
        BufferAccess.readBytes(data.getScan0(), index, 0, 1);
        // Masking with 0xFF turns the signed byte (-128 for a stored 128) back into the 0 to 255
        // range.
        assertEquals(128, index[0] & 0xFF);
    }
}
