package com.spire.pdf.packages;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/** Baseline JPEGs (T.81 sequential DCT) decoded as the PDF side reads a DCTDecode image. */
public class JpegDecoderTest {

    // Writes the picture as a JPEG with the JDK, baseline or progressive, with a restart marker every so many MCUs
    // (unless 0)
    static byte[] jdkJpeg(BufferedImage picture, int restartInterval, boolean progressive) throws Exception {
        return jdkJpeg(picture, restartInterval, progressive, false);
    }

    // ... the luma of a colour picture sampled 2 x 1 (4:2:2) where asked, else as the JDK does, 2 x 2 (4:2:0)
    static byte[] jdkJpeg(BufferedImage picture, int restartInterval, boolean progressive, boolean chroma422) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        if (progressive) {
            param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        }
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(picture), param);
        String format = "javax_imageio_jpeg_image_1.0";
        IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(format);
        if (chroma422) {
            ((IIOMetadataNode) tree.getElementsByTagName("componentSpec").item(0)).setAttribute("VsamplingFactor", "1");
            metadata.setFromTree(format, tree);
        }
        if (restartInterval > 0) {
            IIOMetadataNode markers = (IIOMetadataNode) tree.getElementsByTagName("markerSequence").item(0);
            IIOMetadataNode dri = new IIOMetadataNode("dri");
            dri.setAttribute("interval", Integer.toString(restartInterval));
            markers.insertBefore(dri, markers.getFirstChild());
            metadata.setFromTree(format, tree);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(picture, null, metadata), param);
        }
        return file.toByteArray();
    }

    // Decodes the JDK's JPEG of the picture with the library as PositionedReadAction does, and tells the largest
    // channel difference to the JDK's decode
    static int largestDifference(BufferedImage picture, int restartInterval, boolean progressive) throws Exception {
        return largestDifference(jdkJpeg(picture, restartInterval, progressive), picture);
    }

    static int largestDifference(byte[] bytes, BufferedImage picture) throws Exception {
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(bytes));
        // Without the JFIF APP0 segment, as DCT streams in PDF files often are
        int app0End = 4 + ((bytes[4] & 255) << 8 | bytes[5] & 255);
        ByteArrayStream stream = new ByteArrayStream();
        stream.write(bytes, 0, 2);
        stream.write(bytes, app0End, bytes.length - app0End);
        JpegImage image = (JpegImage) new JpegParser().parse(new ExifSerializer(new ByteArrayStream(stream.toArray())), null);
        int width = picture.getWidth();
        int[] pixels = image.readPixelData(new Rectangle(0, 0, width, picture.getHeight()));
        int largest = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width;
            int y = i / width;
            // a grey image's colours, as getRGB gives them, are gamma-corrected: compare its samples
            int wanted = expected.getRaster().getNumBands() == 1 ? expected.getRaster().getSample(x, y, 0) * 0x010101 : expected.getRGB(x, y);
            for (int shift = 0; shift < 24; shift += 8) {
                largest = Math.max(largest, Math.abs((pixels[i] >> shift & 255) - (wanted >> shift & 255)));
            }
        }
        return largest;
    }

    @Test
    public void decodesGreyAndSubsampledColourAsTheJdkDoes() throws Exception {
        BufferedImage grey = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
        // The JDK writes colour as YCbCr, the chroma sampled 2 x 2 (4:2:0), components numbered 1, 2, 3
        BufferedImage colour = new BufferedImage(17, 9, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 17; x++) {
                if (x < 8 && y < 8) {
                    grey.getRaster().setSample(x, y, 0, 20 + 25 * x + 3 * y);
                }
                // chroma nearly even, as the JDK smooths it when it scales it up
                int g = 20 + 6 * x + 10 * y;
                colour.setRGB(x, y, (g + 40 + x) << 16 | g << 8 | (g - 20));
            }
        }
        assertTrue(largestDifference(grey, 0, false) <= 3);
        assertTrue(largestDifference(colour, 0, false) <= 3);
        // T.81 restart intervals: at each RSTm the bits padding the interval's last byte are dropped
        assertTrue(largestDifference(colour, 1, false) <= 3);
    }

    @Test
    public void decodesChromaSampledHalfAcrossAtEveryRow() throws Exception {
        // 4:2:2 (luma sampled 2 x 1, as cameras often write) keeps a chroma row for every pixel row: rows
        // alternating red and blue, the same across, come back as the JDK reads them, not blended in pairs
        BufferedImage stripes = new BufferedImage(21, 10, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 21; x++) {
                stripes.setRGB(x, y, y % 2 == 0 ? 0xC82828 : 0x283CDC);
            }
        }
        assertTrue(largestDifference(jdkJpeg(stripes, 0, false, true), stripes) <= 3);
    }

    @Test(timeout = 20000)
    public void endsAtAMarkerThatTheFileCutsOffBeforeItsLength() throws Exception {
        // the end of image marker replaced by an APP5 marker with no length after it: the scan decodes
        // as the JDK decodes the same bytes
        BufferedImage grey = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < 64; i++) {
            grey.getRaster().setSample(i % 8, i / 8, 0, 3 * i);
        }
        byte[] bytes = jdkJpeg(grey, 0, false);
        bytes[bytes.length - 1] = (byte) 0xE5;
        assertTrue(largestDifference(bytes, grey) <= 3);
    }
}
