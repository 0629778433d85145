/*
 * Checks what ImageFormatReader takes from image headers: the size of the shared 37 x 21 picture
 * and the resolution in dots per inch. PNG pixels per metre, JPEG JFIF dots per centimetre and
 * TIFF pixel sizes are each converted to dpi. GIF and BMP written with default metadata are
 * expected to read as 0 dpi. A second test strips the 14-byte file header from a BMP and checks
 * that readBmpRaster rebuilds a file the JDK decodes with the same pixels.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * What an image's header tells the drawing code (ImageXObject2, ImageRenderer2, CanvasRenderer):
 * the size and the resolution in dots an inch, read from files the JDK writes, and a metafile's
 * bare DIB turned into a BMP file that the JDK reads back pixel for pixel.
 */
public class ImageFormatReaderTest {

    /**
     * All header tests share this blank 37 x 21 picture, so assertInfo can fix the expected size.
     */
    private static final BufferedImage PICTURE = new BufferedImage(37, 21, BufferedImage.TYPE_INT_RGB);

    /** The picture as the JDK writes it, with the native metadata node merged in. */
    private static byte[] write(String format, String nativeFormat, IIOMetadataNode node) throws Exception {
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName(format).next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(PICTURE), param);
        if (node != null) {
            metadata.mergeTree(nativeFormat, node);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
        writer.setOutput(stream);
        writer.write(null, new IIOImage(PICTURE, null, metadata), param);
        stream.close();
        return out.toByteArray();
    }

    /**
     * The 0.01 tolerance absorbs rounding in the unit conversions, for example 5906 pixels a metre
     * × 0.0254 = 150.01 dpi.
     */
    private static void assertInfo(byte[] file, double dpiX, double dpiY) {
        KeyType info = ImageFormatReader.readImageInfo(file);
        assertEquals(37, info.getWidth());
        assertEquals(21, info.getHeight());
        assertEquals(dpiX, info.getHorizontalResolution(), 0.01);
        assertEquals(dpiY, info.getVerticalResolution(), 0.01);
    }

    @Test
    public void sizeAndResolutionComeFromEachFormatsHeader() throws Exception {
        IIOMetadataNode png = new IIOMetadataNode("javax_imageio_png_1.0");
        IIOMetadataNode phys = new IIOMetadataNode("pHYs");
        // PNG pHYs counts pixels per metre: 5906 is about 150 dpi and 11811 about 300 dpi.
        phys.setAttribute("pixelsPerUnitXAxis", "5906");
        phys.setAttribute("pixelsPerUnitYAxis", "11811");
        phys.setAttribute("unitSpecifier", "meter");
        png.appendChild(phys);
        assertInfo(write("png", "javax_imageio_png_1.0", png), 5906 * 0.0254, 11811 * 0.0254);

        javax.imageio.ImageWriter jpegWriter = ImageIO.getImageWritersByFormatName("jpeg").next();
        IIOMetadata jpegMetadata = jpegWriter.getDefaultImageMetadata(new ImageTypeSpecifier(PICTURE), null);
        IIOMetadataNode jpeg = (IIOMetadataNode) jpegMetadata.getAsTree("javax_imageio_jpeg_image_1.0");
        Element jfif = (Element) jpeg.getElementsByTagName("app0JFIF").item(0);
        jfif.setAttribute("resUnits", "2");   // dots a centimetre
        jfif.setAttribute("Xdensity", "59");
        jfif.setAttribute("Ydensity", "118");
        // JFIF unit 2 is converted by × 2.54, so 59 gives 149.86 dpi and 118 gives 299.72 dpi.
        assertInfo(write("jpeg", "javax_imageio_jpeg_image_1.0", jpeg), 59 * 2.54, 118 * 2.54);

        // the JDK's TIFF writer gives the resolution a centimetre (ResolutionUnit 3)
        IIOMetadataNode standard = new IIOMetadataNode("javax_imageio_1.0");
        IIOMetadataNode dimension = new IIOMetadataNode("Dimension");
        IIOMetadataNode horizontal = new IIOMetadataNode("HorizontalPixelSize");
        // The standard tree gives millimetres per pixel, so 25.4 / 150 mm is 150 dpi and 25.4 /
        // 300 mm is 300 dpi.
        horizontal.setAttribute("value", Double.toString(25.4 / 150));
        IIOMetadataNode vertical = new IIOMetadataNode("VerticalPixelSize");
        vertical.setAttribute("value", Double.toString(25.4 / 300));
        dimension.appendChild(horizontal);
        dimension.appendChild(vertical);
        standard.appendChild(dimension);
        assertInfo(write("tiff", "javax_imageio_1.0", standard), 150, 300);

        // With no metadata supplied, both formats are expected to report a resolution of 0 in each
        // direction.
        assertInfo(write("gif", null, null), 0, 0);
        assertInfo(write("bmp", null, null), 0, 0);
    }

    @Test
    public void aBareDibBecomesABmpFile() throws Exception {
        BufferedImage indexed = new BufferedImage(13, 5, BufferedImage.TYPE_BYTE_INDEXED);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 13; x++) {
                // The indexed image maps each colour to its palette, so the expected value is read
                // back from indexed itself rather than from the requested colour.
                indexed.setRGB(x, y, (x * 19) << 16 | (y * 50) << 8 | 0x80);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(indexed, "bmp", out);
        byte[] file = out.toByteArray();
        // Dropping the 14-byte BMP file header leaves the info header, palette and pixel rows.
        byte[] dib = new byte[file.length - 14];
        System.arraycopy(file, 14, dib, 0, dib.length);

        // The length passed is the whole DIB, and the returned bytes must form a complete BMP file
        // that ImageIO can open.
        byte[] bmp = ImageFormatReader.readBmpRaster(new InputReader(new ByteArrayStream(dib)), dib.length);
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(bmp));
        assertEquals(13, back.getWidth());
        assertEquals(5, back.getHeight());
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 13; x++) {
                assertEquals(indexed.getRGB(x, y), back.getRGB(x, y));
            }
        }
    }
}
