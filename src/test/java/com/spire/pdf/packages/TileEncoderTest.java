/*
 * Encodes interleaved 8-bit samples into an in-memory JPEG and reads it back with the JDK's
 * ImageIO reader. The checks cover the quantization tables, the scan header and the component
 * sampling in the reader's native metadata tree, and the largest per-sample error of the decoded
 * raster. Only encode writes the stream; the other helpers just query the reader it returns.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.plugins.jpeg.JPEGQTable;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The JPEG writer's encoder as JpegImage runs it: the tiled writer hands it the pixels, and it
 * writes the quantization tables (T.81 Annex K, scaled by the quality), the baseline frame and
 * scans (Ss 0, Se 63) between the start and the end of the image. The JDK's decoder reads back
 * the tables, the frame and the samples it was given, within the error of quantization.
 */
public class TileEncoderTest {

    /** The JDK's reader over the JPEG the encoder writes of the samples (channels interleaved). */
    private static ImageReader encode(int colorType, PixelFormat format, int width, int height, byte[] samples)
            throws Exception {
        // Only the mode is set, so every other setting keeps its default; the table checks below
        // expect those defaults to scale the Annex K tables by 0.75.
        EncodeSettings settings = new EncodeSettings();
        settings.setMode(colorType);
        ByteArrayStream target = new ByteArrayStream();
        ShortWritingStream out = new ShortWritingStream(target);
        // The start marker has to precede every table and frame the encoder writes, and the end
        // marker has to follow the last scan, or the JDK decoder rejects the stream.
        JpegImage.writeStartOfImage(out);
        TileEncoder encoder = new TileEncoder(new Rectangle(0, 0, width, height), settings, out, format);
        new TiledImageWriter(out, settings, null, format, encoder)
                .encode(new Rectangle(0, 0, width, height), samples, null, null);
        JpegImage.writeEndOfImage(out);
        // This is the first JPEG reader ImageIO offers; nothing is decoded until a test asks for
        // metadata or a raster.
        ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(target.toByteArray())));
        return reader;
    }

    private static NodeList nodes(ImageReader reader, String name) throws Exception {
        // Each DQT table, scan header and frame component is its own element in the JDK's native
        // tree, and the search is in document order, so item(0) is the first one in the file.
        Element tree = (Element) reader.getImageMetadata(0).getAsTree("javax_imageio_jpeg_image_1.0");
        return tree.getElementsByTagName(name);
    }

    /** The quantization table the JPEG carries under the id, in row order. */
    private static int[] quantTable(ImageReader reader, int id) throws Exception {
        NodeList tables = nodes(reader, "dqtable");
        for (int i = 0; i < tables.getLength(); i++) {
            IIOMetadataNode table = (IIOMetadataNode) tables.item(i);
            if (Integer.parseInt(table.getAttribute("qtableId")) == id) {
                return ((JPEGQTable) table.getUserObject()).getTable();
            }
        }
        return null;
    }

    /**
     * The samples are read unsigned and indexed row-major with channels interleaved: pixel (2, 1),
     * channel 1, of a 37-wide three-channel image is at (1 * 37 + 2) * 3 + 1 = 118.
     */
    private static int maxDifference(Raster raster, byte[] samples, int channels) {
        int max = 0;
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                for (int c = 0; c < channels; c++) {
                    int given = samples[(y * raster.getWidth() + x) * channels + c] & 0xFF;
                    max = Math.max(max, Math.abs(raster.getSample(x, y, c) - given));
                }
            }
        }
        return max;
    }

    @Test
    public void greyImagesDecodeToTheirSamples() throws Exception {
        // Neither 37 nor 21 is a multiple of 8 or 16, so the last block row and column are partial
        // and have to be padded.
        int width = 37;
        int height = 21;
        byte[] grey = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The brightest pixel, at x 36 and y 20, is 30 + 180 + 40 = 250, so no sample
                // wraps when cast to byte.
                grey[y * width + x] = (byte) (30 + 5 * x + 2 * y);
            }
        }
        ImageReader reader = encode(0, PixelFormat.createGray8Variant0(), width, height, grey);
        // With forceBaseline true, the scaled luminance table is also clamped to the 1..255 range
        // a baseline JPEG allows.
        assertArrayEquals(JPEGQTable.K1Luminance.getScaledInstance(0.75f, true).getTable(), quantTable(reader, 0));
        // Spectral selection 0 to 63 means a sequential scan that carries all 64 coefficients at
        // once.
        Element scan = (Element) nodes(reader, "sos").item(0);
        assertEquals("0", scan.getAttribute("startSpectralSelection"));
        assertEquals("63", scan.getAttribute("endSpectralSelection"));
        Raster raster = reader.readRaster(0, null);
        assertEquals(width, raster.getWidth());
        assertEquals(height, raster.getHeight());
        assertEquals(1, raster.getNumBands());
        assertTrue(maxDifference(raster, grey, 1) <= 4);
    }

    @Test
    public void colourImagesAreWrittenAsJfifYCbCrWithChromaHalved() throws Exception {
        int width = 37;
        int height = 21;
        byte[] ycc = new byte[width * height * 3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int at = (y * width + x) * 3;
                // readRaster returns the decoded components without colour conversion, so they
                // compare directly with these luma and chroma ramps.
                ycc[at] = (byte) (30 + 5 * x + 2 * y);
                ycc[at + 1] = (byte) (90 + 2 * x);
                ycc[at + 2] = (byte) (170 - 3 * y);
            }
        }
        ImageReader reader = encode(1, PixelFormat.createRgb888Variant1(), width, height, ycc);
        assertArrayEquals(JPEGQTable.K2Chrominance.getScaledInstance(0.75f, true).getTable(), quantTable(reader, 1));
        NodeList components = nodes(reader, "componentSpec");
        assertEquals(3, components.getLength());
        // Each entry is read as component id, horizontal factor, vertical factor, table selector:
        // luma 2 by 2 against chroma 1 by 1 means each chroma sample covers 2 by 2 luma samples.
        String[] expected = {"1 2 2 0", "2 1 1 1", "3 1 1 1"};
        for (int i = 0; i < 3; i++) {
            Element component = (Element) components.item(i);
            assertEquals(expected[i], component.getAttribute("componentId") + " " + component.getAttribute("HsamplingFactor")
                    + " " + component.getAttribute("VsamplingFactor") + " " + component.getAttribute("QtableSelector"));
        }
        Raster raster = reader.readRaster(0, null);
        assertEquals(3, raster.getNumBands());
        // The tolerance is wider than for grey because the halved chroma is upsampled on top of
        // the quantization error.
        assertTrue(maxDifference(raster, ycc, 3) <= 6);
    }

    @Test
    public void rgbAndCmykImagesAreWrittenWithEveryComponentAtFullResolution() throws Exception {
        int width = 37;
        int height = 21;
        // Three channels go through mode 4 and four channels through mode 2; neither subsamples a
        // component, so grey's tolerance of 4 applies.
        for (int channels = 3; channels <= 4; channels++) {
            byte[] samples = new byte[width * height * channels];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    for (int c = 0; c < channels; c++) {
                        // The largest value, channel 3 at x 36 and y 20, is 10 + 150 + 36 + 40 =
                        // 236, which stays within byte range.
                        samples[(y * width + x) * channels + c] = (byte) (10 + 50 * c + (c % 2 == 0 ? 2 * x + y : x + 2 * y));
                    }
                }
            }
            ImageReader reader = channels == 3 ? encode(4, PixelFormat.createRgb888Variant1(), width, height, samples)
                    : encode(2, PixelFormat.createRgba8888Variant4(), width, height, samples);
            Raster raster = reader.readRaster(0, null);
            assertEquals(channels, raster.getNumBands());
            assertTrue(maxDifference(raster, samples, channels) <= 4);
        }
    }
}
