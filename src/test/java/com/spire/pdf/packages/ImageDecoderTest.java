/*
 * Checks ImageDecoder.readImageInfo on files written by the JDK's ImageIO. GIF, BMP and TIFF must
 * give the picture's 37 x 21 size. A JPEG with a JFIF density in dots per inch must also give that
 * resolution. The same JPEG must read the same after fill bytes are inserted before its markers.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/** The size and resolution of an image file read from its header, as a document's picture takes them (PdfImage2.getImageInfo). */
public class ImageDecoderTest {

    /**
     * Each format uses the first ImageIO writer with default settings, so only the pixel size is
     * fixed by the test.
     */
    private static byte[] write(BufferedImage picture, String format) throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(picture, format, file);
        return file.toByteArray();
    }

    @Test
    public void readsTheSizeOfGifBmpAndTiffFiles() throws Exception {
        BufferedImage picture = new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB);
        for (String format : new String[] {"gif", "bmp", "tiff"}) {
            KeyType info = ImageDecoder.readImageInfo(write(picture, format));
            assertEquals(format, 37, info.getWidth());
            assertEquals(format, 21, info.getHeight());
        }
    }

    /**
     * The timeout turns a marker scan that never ends into a failure instead of a hang.
     */
    @Test(timeout = 10000)
    public void readsTheSizeAndJfifDensityOfAJpegFile() throws Exception {
        BufferedImage picture = new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        // The writer's default metadata tree is edited and set back, so the written APP0 segment
        // carries these densities.
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(picture), null);
        String format = "javax_imageio_jpeg_image_1.0";
        IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(format);
        IIOMetadataNode jfif = (IIOMetadataNode) tree.getElementsByTagName("app0JFIF").item(0);
        jfif.setAttribute("resUnits", "1");   // dots per inch
        jfif.setAttribute("Xdensity", "150");
        jfif.setAttribute("Ydensity", "200");
        metadata.setFromTree(format, tree);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(new IIOImage(picture, null, metadata));
        }

        // a JPEG file starts with the SOI marker, FF D8, and its size stands in the SOF segment
        KeyType info = ImageDecoder.readImageInfo(file.toByteArray());
        // The size must come from the frame header and the resolution from the JFIF units: unit 1
        // gives 150 and 200 dpi as they stand.
        assertEquals(37, info.getWidth());
        assertEquals(21, info.getHeight());
        assertEquals(150.0, info.getHorizontalResolution(), 1e-9);
        assertEquals(200.0, info.getVerticalResolution(), 1e-9);

        // fill bytes (FF) may stand before any marker (T.81 B.1.1.2): here before the JFIF segment and the frame header
        byte[] plain = file.toByteArray();
        // The search starts after SOI at offset 2 and stops at FF C0, the baseline frame marker
        // the JDK writer uses.
        int sof = 2;
        while ((plain[sof] & 255) != 0xFF || (plain[sof + 1] & 255) != 0xC0) {
            sof++;
        }
        ByteArrayOutputStream padded = new ByteArrayOutputStream();
        // The padded file is SOI, two fill bytes, the segments before the frame header, three fill
        // bytes, then the frame header and the rest.
        padded.write(plain, 0, 2);
        padded.write(new byte[] {(byte) 0xFF, (byte) 0xFF});
        padded.write(plain, 2, sof - 2);
        padded.write(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        padded.write(plain, sof, plain.length - sof);
        // The JDK reader still decodes the padded file, so the padding is a valid JPEG.
        assertEquals(37, ImageIO.read(new ByteArrayInputStream(padded.toByteArray())).getWidth());
        // The header reader must skip runs of FF before a marker and still reach both the JFIF and
        // frame segments.
        info = ImageDecoder.readImageInfo(padded.toByteArray());
        assertEquals(37, info.getWidth());
        assertEquals(21, info.getHeight());
        assertEquals(150.0, info.getHorizontalResolution(), 1e-9);
        assertEquals(200.0, info.getVerticalResolution(), 1e-9);
    }
}
