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

/** Progressive JPEGs (T.81 G.1: DC first and refinement scans, AC first and refinement scans with EOB runs), read as a DCTDecode image is. */
public class HuffmanScanDecoderTest {

    // Writes the picture as a progressive JPEG with the JDK (with a restart marker every so many MCUs, unless 0),
    // decodes it as PositionedReadAction does and tells the largest channel difference to the JDK's decode
    private static int largestDifference(BufferedImage picture, int restartInterval) throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(picture), param);
        if (restartInterval > 0) {
            String format = "javax_imageio_jpeg_image_1.0";
            IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(format);
            IIOMetadataNode markers = (IIOMetadataNode) tree.getElementsByTagName("markerSequence").item(0);
            IIOMetadataNode dri = new IIOMetadataNode("dri");
            dri.setAttribute("interval", Integer.toString(restartInterval));
            markers.insertBefore(dri, markers.getFirstChild());
            metadata.setFromTree(format, tree);
        }
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(picture, null, metadata), param);
        }
        byte[] bytes = file.toByteArray();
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
            int wanted = expected.getRaster().getNumBands() == 1 ? expected.getRaster().getSample(x, y, 0) * 0x010101 : expected.getRGB(x, y);
            for (int shift = 0; shift < 24; shift += 8) {
                largest = Math.max(largest, Math.abs((pixels[i] >> shift & 255) - (wanted >> shift & 255)));
            }
        }
        return largest;
    }

    // edges give the AC bands values to refine; the colour's tint is even, as the JDK smooths chroma when it scales it up
    private static int sample(int x, int y) {
        return (x / 3 + y / 5) % 2 == 0 ? 40 + 4 * x : 210 - 3 * y;
    }

    @Test
    public void decodesProgressiveGreyAndColourAsTheJdkDoes() throws Exception {
        BufferedImage grey = new BufferedImage(24, 16, BufferedImage.TYPE_BYTE_GRAY);
        // The JDK writes colour as YCbCr, the chroma sampled 2 x 2 (4:2:0), its DC scans interleaved
        BufferedImage colour = new BufferedImage(33, 17, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 17; y++) {
            for (int x = 0; x < 33; x++) {
                int v = sample(x, y);
                if (x < 24 && y < 16) {
                    grey.getRaster().setSample(x, y, 0, v);
                }
                colour.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        assertTrue(largestDifference(grey, 0) <= 3);
        assertTrue(largestDifference(colour, 0) <= 3);
    }

    @Test
    public void restartsAfterEachRestartInterval() throws Exception {
        // T.81: at a restart marker (RSTm) the decoder drops the bits that pad the interval's last byte and starts its DC predictions and EOB run over
        BufferedImage colour = new BufferedImage(40, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 40; x++) {
                int v = sample(x, y);
                colour.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        assertTrue(largestDifference(colour, 2) <= 3);
    }
}
