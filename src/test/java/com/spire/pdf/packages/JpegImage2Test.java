package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageOutputStream;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.junit.Test;

/**
 * A JPEG's resolution, as a PDF image takes it from the JFIF APP0 or the Photoshop APP13 segment, and
 * its size from the frame header, wherever fill bytes stand before the markers.
 */
public class JpegImage2Test {

    // A 4 x 2 JPEG from the JDK's writer, its JFIF density set to the given unit and values
    private static byte[] jpeg(int unit, int x, int y) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        BufferedImage picture = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        IIOMetadata metadata = writer.getDefaultImageMetadata(
                new javax.imageio.ImageTypeSpecifier(picture), null);
        Node tree = metadata.getAsTree("javax_imageio_jpeg_image_1.0");
        Element jfif = (Element) ((Element) tree).getElementsByTagName("app0JFIF").item(0);
        jfif.setAttribute("resUnits", String.valueOf(unit));
        jfif.setAttribute("Xdensity", String.valueOf(x));
        jfif.setAttribute("Ydensity", String.valueOf(y));
        metadata.setFromTree("javax_imageio_jpeg_image_1.0", tree);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(new IIOImage(picture, null, metadata));
        }
        return file.toByteArray();
    }

    private static PdfImage read(byte[] file) {
        return PdfImage.fromStream(new ByteArrayInputStream(file));
    }

    @Test
    public void takesTheResolutionFromTheJfifAndPhotoshopSegments() throws Exception {
        PdfImage jfif = read(jpeg(1, 300, 150));
        assertEquals(300f, jfif.getHorizontalResolution(), 0f);
        assertEquals(150f, jfif.getVerticalResolution(), 0f);

        // JFIF in dots per cm: 118 / cm is 300 dpi
        assertEquals(300f, read(jpeg(2, 118, 118)).getHorizontalResolution(), 0f);

        // No JFIF density; an APP13 "Photoshop 3.0" block with resource 8BIM 0x03ED (ResolutionInfo):
        // 200 dpi across, 100 dpi down, as 16.16 fixed values each followed by unit 1 (dpi) and a display unit
        byte[] plain = jpeg(0, 1, 1);
        int app0End = 4 + ((plain[4] & 255) << 8 | plain[5] & 255);
        byte[] app13 = {(byte) 0xFF, (byte) 0xED, 0, 44, 'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0,
                '8', 'B', 'I', 'M', 3, (byte) 0xED, 0, 0, 0, 0, 0, 16,
                0, (byte) 200, 0, 0, 0, 1, 0, 1, 0, 100, 0, 0, 0, 1, 0, 1};
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(plain, 0, app0End);
        file.write(app13);
        file.write(plain, app0End, plain.length - app0End);
        PdfImage photoshop = read(file.toByteArray());
        assertEquals(200f, photoshop.getHorizontalResolution(), 0f);
        assertEquals(100f, photoshop.getVerticalResolution(), 0f);
    }

    @Test
    public void readsTheSizePastFillBytesBeforeAMarker() throws Exception {
        // T.81 B.1.1.2: any marker may be preceded by fill bytes (FF); three before each marker after SOI
        byte[] plain = jpeg(0, 1, 1);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(plain, 0, 2);
        for (int i = 2; i < plain.length; ) {
            int length = (plain[i + 1] & 255) == 0xDA ? plain.length - i : 2 + ((plain[i + 2] & 255) << 8 | plain[i + 3] & 255);
            file.write(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
            file.write(plain, i, length);
            i += length;
        }
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(file.toByteArray()));
        assertEquals(4, expected.getWidth());
        PdfImage image = read(file.toByteArray());
        assertEquals(expected.getWidth(), image.getWidth());
        assertEquals(expected.getHeight(), image.getHeight());
    }
}
