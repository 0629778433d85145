package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;
import org.w3c.dom.Node;

/**
 * A JPEG read by the parser is written again by JpegImage in its own colour type (0 grey, 1 YCbCr):
 * the samples are handed to the encoder in the pixel format of that type, one channel for grey and
 * three for YCbCr, and the JDK reads back the picture it was given.
 */
public class JpegImageTest {

    /** The picture as the JDK writes it, without a JFIF segment (as a PDF's DCT streams often are). */
    private static byte[] jdkJpeg(BufferedImage picture) throws Exception {
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(picture), param);
        String format = "javax_imageio_jpeg_image_1.0";
        Node tree = metadata.getAsTree(format);
        Node jfif = ((org.w3c.dom.Element) tree).getElementsByTagName("app0JFIF").item(0);
        jfif.getParentNode().removeChild(jfif);
        metadata.setFromTree(format, tree);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageOutputStream out = ImageIO.createImageOutputStream(bytes);
        writer.setOutput(out);
        writer.write(null, new IIOImage(picture, null, metadata), param);
        out.close();
        return bytes.toByteArray();
    }

    private static void assertWrittenAgain(int type, int colorType, int bands) throws Exception {
        BufferedImage picture = new BufferedImage(24, 16, type);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 24; x++) {
                picture.setRGB(x, y, (40 + 8 * x) << 16 | (30 + 10 * y) << 8 | 120);
            }
        }
        byte[] jpeg = jdkJpeg(picture);
        JpegImage image = JpegParser.buildImage(new ExifSerializer(new ByteArrayStream(jpeg)), null);
        assertEquals(colorType, image.getImageData().getColorType());
        ByteArrayStream written = new ByteArrayStream();
        image.applyStream(written);
        Raster expected = ImageIO.read(new ByteArrayInputStream(jpeg)).getRaster();
        Raster again = ImageIO.read(new ByteArrayInputStream(written.toByteArray())).getRaster();
        assertEquals(bands, again.getNumBands());
        assertEquals(24, again.getWidth());
        assertEquals(16, again.getHeight());
        int largest = 0;
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 24; x++) {
                for (int b = 0; b < bands; b++) {
                    largest = Math.max(largest, Math.abs(again.getSample(x, y, b) - expected.getSample(x, y, b)));
                }
            }
        }
        assertTrue("largest difference " + largest, largest <= 8);
    }

    @Test
    public void greyAndColourJpegsAreWrittenAgainInTheirOwnColourType() throws Exception {
        assertWrittenAgain(BufferedImage.TYPE_BYTE_GRAY, 0, 1);
        assertWrittenAgain(BufferedImage.TYPE_3BYTE_BGR, 1, 3);
    }

    @Test
    public void exifDataIsWrittenAsAnApp1SegmentTheJdkReadsPast() throws Exception {
        byte[] jpeg = jdkJpeg(new BufferedImage(16, 8, BufferedImage.TYPE_3BYTE_BGR));
        JpegImage image = JpegParser.buildImage(new ExifSerializer(new ByteArrayStream(jpeg)), null);
        image.setSourceData(new TiffImage());
        ByteArrayStream written = new ByteArrayStream();
        image.applyStream(written);
        ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(written.toByteArray())));
        assertEquals(16, reader.read(0).getWidth());
        Node app1 = ((org.w3c.dom.Element) reader.getImageMetadata(0).getAsTree("javax_imageio_jpeg_image_1.0"))
                .getElementsByTagName("unknown").item(0);
        assertEquals("225", ((org.w3c.dom.Element) app1).getAttribute("MarkerTag"));
        byte[] data = (byte[]) ((IIOMetadataNode) app1).getUserObject();
        // Exif 2.3 4.7.2: the identifier "Exif" and two zeros, then the TIFF header
        assertEquals("Exif\0\0II*\0", new String(data, 0, 10, "ISO-8859-1"));

        // T.81 B.1.1.4: a segment's length counts its own two bytes and is at most 65535, which with the
        // identifier leaves 65527 bytes of Exif data; one byte more is refused, not written with length 0
        TiffImage tooLong = new TiffImage();
        tooLong.setSoftware(new String(new char[65404]).replace('\0', 'a'));
        assertEquals(65528, tooLong.toByteArray().length);
        try {
            JpegImage.encodeSegment(tooLong);
            fail();
        } catch (ImageFormatException expected) {
        }
    }

    private static final int[] HALVES = {0xFFC81E28, 0xFF2080E0};

    /** A 32 by 16 picture, its left and right halves in the two colours, written from its pixels. */
    private static BufferedImage writtenFromPixels(int colorType) throws Exception {
        int[] pixels = new int[32 * 16];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = HALVES[i % 32 / 16];
        }
        EncodeSettings settings = new EncodeSettings();
        settings.setColorSpace(colorType);
        JpegImage image = new JpegImage(settings, 32, 16);
        image.setImageAttributes(new ImageSettings());
        image.writePixels(new Rectangle(0, 0, 32, 16), pixels);
        ByteArrayStream written = new ByteArrayStream();
        image.attachStream(written);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(written.toByteArray()));
        assertEquals(32, read.getWidth());
        assertEquals(16, read.getHeight());
        return read;
    }

    @Test
    public void aGreyPictureFromPixelsIsWrittenAsTheLumaOfEachPixel() throws Exception {
        Raster read = writtenFromPixels(0).getRaster();
        assertEquals(1, read.getNumBands());
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 32; x++) {
                int pixel = HALVES[x / 16];
                // JFIF 1.02, 7: Y = 0.299 R + 0.587 G + 0.114 B
                long luma = Math.round(0.299 * (pixel >> 16 & 255) + 0.587 * (pixel >> 8 & 255) + 0.114 * (pixel & 255));
                assertTrue("(" + x + ", " + y + ") " + read.getSample(x, y, 0), Math.abs(read.getSample(x, y, 0) - luma) <= 3);
            }
        }
    }

    @Test
    public void aColourPictureFromPixelsIsWrittenAsYCbCrTheJdkReadsInItsColours() throws Exception {
        BufferedImage read = writtenFromPixels(1);
        assertEquals(3, read.getRaster().getNumBands());
        for (int y = 0; y < 16; y++) {
            // columns away from the halves' edge, where the reader blends the halved chroma
            for (int x : new int[] {0, 5, 10, 21, 26, 31}) {
                int want = HALVES[x / 16], got = read.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    String where = String.format("(%d, %d) %06x", x, y, got & 0xFFFFFF);
                    assertTrue(where, Math.abs((want >> shift & 255) - (got >> shift & 255)) <= 6);
                }
            }
        }
    }
}
