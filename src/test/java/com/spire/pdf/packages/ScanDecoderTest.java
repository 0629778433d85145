/*
 * Writes a JPEG with the JDK's writer and rewrites its metadata so the file declares untransformed
 * R, G and B components. It then decodes the file with both JpegParser and ImageIO and compares
 * every pixel channel. rgbJpeg produces the bytes, and the test paints a smooth gradient so that
 * small decoding differences stay small.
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
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/**
 * A JPEG whose Adobe APP14 segment says its three components are not transformed (transform 0,
 * components R, G and B, none subsampled), as DCTDecode images with a ColorTransform of 0 are:
 * its pixels are its samples as they stand, no YCbCr conversion, as the JDK reads the same file.
 */
public class ScanDecoderTest {

    private static byte[] rgbJpeg(BufferedImage picture) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(picture), param);
        String format = "javax_imageio_jpeg_image_1.0";
        IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(format);
        // A JFIF marker would declare YCbCr, so it is removed. An Adobe segment with transform 0,
        // placed first in the marker sequence, leaves the components to be read as stored.
        IIOMetadataNode jfif = (IIOMetadataNode) tree.getElementsByTagName("app0JFIF").item(0);
        jfif.getParentNode().removeChild(jfif);
        IIOMetadataNode adobe = new IIOMetadataNode("app14Adobe");
        adobe.setAttribute("transform", "0");
        IIOMetadataNode markers = (IIOMetadataNode) tree.getElementsByTagName("markerSequence").item(0);
        markers.insertBefore(adobe, markers.getFirstChild());
        for (int i = 0; i < 3; i++) {
            IIOMetadataNode component = (IIOMetadataNode) tree.getElementsByTagName("componentSpec").item(i);
            // Component ids become the character codes of R, G and B (82, 71, 66), and sampling
            // factors of 1 keep all three at full resolution.
            component.setAttribute("componentId", Integer.toString("RGB".charAt(i)));
            component.setAttribute("HsamplingFactor", "1");
            component.setAttribute("VsamplingFactor", "1");
        }
        // getAsTree returns a copy, so the edits reach the written file only through setFromTree.
        metadata.setFromTree(format, tree);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(picture, null, metadata), param);
        }
        writer.dispose();
        return file.toByteArray();
    }

    @Test
    public void untransformedColourComponentsAreTheRedGreenAndBlueOfEachPixel() throws Exception {
        BufferedImage picture = new BufferedImage(19, 11, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 11; y++) {
            for (int x = 0; x < 19; x++) {
                // g runs from 30 to 162, so red (g + 50) stays at most 212 and blue (200 - g) at
                // least 38: no channel clips.
                int g = 30 + 4 * x + 6 * y;
                picture.setRGB(x, y, (g + 50) << 16 | g << 8 | (200 - g));
            }
        }
        byte[] bytes = rgbJpeg(picture);
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(bytes));
        JpegImage image = (JpegImage) new JpegParser().parse(new ExifSerializer(new ByteArrayStream(bytes)), null);
        int[] pixels = image.readPixelData(new Rectangle(0, 0, 19, 11));
        // Pixels come back row by row, so index i sits at x = i % 19, y = i / 19. Shifts 0, 8 and
        // 16 compare blue, green and red but not alpha, each within 2 to allow for rounding
        // differences between the two decoders.
        for (int i = 0; i < pixels.length; i++) {
            int wanted = expected.getRGB(i % 19, i / 19);
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals("pixel " + i, wanted >> shift & 255, pixels[i] >> shift & 255, 2);
            }
        }
    }
}
