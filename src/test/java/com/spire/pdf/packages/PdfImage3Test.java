package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/**
 * Image decoding with a listener added: the decoding is handed to the listener, with the image
 * being decoded, instead of the image's own filters; without one, a DCTDecode image is read as a JPEG file,
 * and a FlateDecode Indexed image gives each sample's entry of its lookup table (ISO 32000-1 8.6.6.3), less the
 * samples its colour key Mask masks out.
 */
public class PdfImage3Test {

    @Test
    public void anAddedListenerIsHandedTheImageBeingDecoded() {
        PdfImage3 image = new PdfImage3();
        PdfImage3[] handed = new PdfImage3[1];
        AbstractTask2 listener = new AbstractTask2() {
            @Override
            public void invoke(Object sender, ResultCallback args) {
                handed[0] = ((ImageTask) args).getImage();
            }
        };
        image.addListener(listener);
        try {
            image.decodeImage(false);
        } finally {
            image.removeListener(listener);
        }
        assertSame(image, handed[0]);
    }

    @Test
    public void aGreyDctDecodeImageIsDecodedAsTheJdkDoes() throws Exception {
        BufferedImage grey = new BufferedImage(16, 8, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                grey.getRaster().setSample(x, y, 0, 20 + 12 * x + 3 * y);
            }
        }
        byte[] bytes = JpegDecoderTest.jdkJpeg(grey, 0, false);
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(bytes));
        // without the JFIF APP0 segment, as DCT streams in PDF files often are
        int app0End = 4 + ((bytes[4] & 255) << 8 | bytes[5] & 255);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(bytes, 0, 2);
        jpeg.write(bytes, app0End, bytes.length - app0End);
        PdfBitmap4 decoded = (PdfBitmap4) dctImage("DeviceGray", 16, 8, jpeg.toByteArray()).decodeImage(false);
        assertEquals(16, decoded.getWidth());
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                int argb = decoded.getPixel(x, y).toArgb();
                int wanted = expected.getRaster().getSample(x, y, 0);
                assertEquals(0xFF, argb >>> 24);
                for (int shift = 0; shift < 24; shift += 8) {
                    assertTrue(Math.abs((argb >> shift & 255) - wanted) <= 3);
                }
            }
        }
    }

    /**
     * A DeviceCMYK DCTDecode image's decoded samples are its C, M, Y and K; an Adobe transform 2 (YCCK) file's
     * C, M and Y are 255 less the red, green and blue of its Y, Cb and Cr (ISO 32000-1 Table 13, ColorTransform).
     */
    @Test
    public void aCmykDctDecodeImageGivesItsCmykSamples() throws Exception {
        WritableRaster cmyk = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, 19, 13, 4, null);
        for (int y = 0; y < 13; y++) {
            for (int x = 0; x < 19; x++) {
                cmyk.setPixel(x, y, new int[] {20 + 8 * x, 30 + 9 * y, 100 + 3 * x + 2 * y, 5 * (x + y)});
            }
        }
        for (int transform = 0; transform <= 2; transform += 2) {
            byte[] jpeg = adobeJpeg(cmyk, transform);
            ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(jpeg)));
            Raster raw = reader.readRaster(0, null);
            byte[] samples = new byte[19 * 13 * 4];
            assertEquals(samples.length, dctImage("DeviceCMYK", 19, 13, jpeg).openStream().read(samples, 0, samples.length));
            for (int i = 0; i < 19 * 13; i++) {
                int[] s = raw.getPixel(i % 19, i / 19, (int[]) null);
                int[] wanted = transform == 0 ? s : new int[] {255 - clamp(s[0] + 1.402 * (s[2] - 128)),
                        255 - clamp(s[0] - 0.344136 * (s[1] - 128) - 0.714136 * (s[2] - 128)), 255 - clamp(s[0] + 1.772 * (s[1] - 128)), s[3]};
                for (int c = 0; c < 4; c++) {
                    assertEquals("pixel " + i, wanted[c], samples[4 * i + c] & 255, 3);
                }
            }
        }
    }

    @Test
    public void anAdobeCmykOrYcckDctDecodeImageIsShownAsInvertedCmyk() throws Exception {
        // Adobe's CMYK files hold each component inverted (0 full ink), as the Decode [1 0 ...] a writer gives with
        // them says, under transform 0 (C, M, Y and K as they are) and transform 2 (YCCK: Y, Cb and Cr of cyan, so
        // C, M and Y as the file holds them are 255, 0 and 0): red where K is 255 (no black), a darker red at 128
        for (int transform : new int[] {0, 2}) {
            WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, 16, 8, 4, null);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 8; y++) {
                    raster.setPixel(x, y, transform == 0 ? new int[] {255, 0, 0, x < 8 ? 255 : 128}
                            : new int[] {179, 171, 0, x < 8 ? 255 : 128});
                }
            }
            PdfStream stream = new PdfStream();
            stream.setItem("Filter", new PdfName("DCTDecode"));
            stream.setItem("ColorSpace", new PdfName("DeviceCMYK"));
            stream.setItem("Width", new PdfNumber2(16));
            stream.setItem("Height", new PdfNumber2(8));
            stream.setItem("BitsPerComponent", new PdfNumber2(8));
            stream.setItem("Decode", new PdfArray2(new int[] {1, 0, 1, 0, 1, 0, 1, 0}));
            stream.setContent(adobeJpeg(raster, transform));
            PdfBitmap4 decoded = (PdfBitmap4) new PdfImage3(null, stream).decodeImage(false);
            int[][] wanted = {{255, 0, 0}, {128, 0, 0}};
            for (int half = 0; half < 2; half++) {
                int argb = decoded.getPixel(3 + 8 * half, 4).toArgb();
                for (int c = 0; c < 3; c++) {
                    assertEquals("transform " + transform + ", half " + half, wanted[half][c], argb >> (16 - 8 * c) & 255, 3);
                }
            }
        }
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** An 8-bit DCTDecode image of the given colour space and size holding the JPEG. */
    /** The JDK's JPEG of the raster's four samples, with an Adobe APP14 segment of the given transform after SOI. */
    private static byte[] adobeJpeg(Raster raster, int transform) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(new IIOImage(raster, null, null));
        }
        byte[] written = file.toByteArray();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(written, 0, 2);
        jpeg.write(new byte[] {(byte) 0xFF, (byte) 0xEE, 0, 14, 'A', 'd', 'o', 'b', 'e', 0, 100, 0, 0, 0, 0, (byte) transform});
        jpeg.write(written, 2, written.length - 2);
        return jpeg.toByteArray();
    }

    private static PdfImage3 dctImage(String space, int width, int height, byte[] jpeg) {
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("DCTDecode"));
        stream.setItem("ColorSpace", new PdfName(space));
        stream.setItem("Width", new PdfNumber2(width));
        stream.setItem("Height", new PdfNumber2(height));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setContent(jpeg);
        return new PdfImage3(null, stream);
    }

    @Test
    public void twoBitIndexedSamplesStartEachRowOnAByte() throws Exception {
        // five 2-bit samples a row, so each row ends with six bits of padding (ISO 32000-1 8.9.3)
        int[][] argb = decodeIndexed("DeviceRGB", new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30},
                2, 5, new byte[] {(byte) 0x1B, (byte) 0x40, (byte) 0xE4, 0}, null);
        int red = 0xFFFF0000, green = 0xFF00FF00, blue = 0xFF0000FF, fourth = 0xFF0A141E;
        assertArrayEquals(new int[] {red, green, blue, fourth, green}, argb[0]);
        assertArrayEquals(new int[] {fourth, blue, green, red, red}, argb[1]);
    }

    @Test
    public void twoBitIndexedSamplesUnderAsciiHexDecodeAreLookedUp() throws Exception {
        // twoBitIndexedSamplesStartEachRowOnAByte's samples, hex-encoded: packed samples go to the lookup
        // under any filter, as they do unfiltered or under FlateDecode
        PdfStream table = new PdfStream();
        table.setContent(new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30});
        PdfArray2 space = new PdfArray2();
        for (PdfObject3 item : new PdfObject3[] {new PdfName("Indexed"), new PdfName("DeviceRGB"), new PdfNumber2(3), table}) {
            space.add(item);
        }
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("ASCIIHexDecode"));
        stream.setItem("ColorSpace", space);
        stream.setItem("Width", new PdfNumber2(5));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setItem("BitsPerComponent", new PdfNumber2(2));
        stream.setContent("1B40E400>".getBytes("US-ASCII"));
        PdfBitmap4 decoded = (PdfBitmap4) new PdfImage3(null, stream).decodeImage(false);
        assertEquals(0xFF0A141E, decoded.getPixel(3, 0).toArgb());
        assertEquals(0xFF0000FF, decoded.getPixel(1, 1).toArgb());
    }

    @Test
    public void anRgbIndexPastTheTableTakesItsLastEntry() throws Exception {
        // 4-bit samples 0 and 15 over a table of hival 3: an index past hival is taken as hival (8.6.6.3)
        int[][] argb = decodeIndexed("DeviceRGB", new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30},
                4, 2, new byte[] {0x0F, 0x12}, null);
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF0A141E}, argb[0]);
    }

    @Test
    public void aCmykLookupTableGivesTheRgbOfEachEntry() throws Exception {
        // white, cyan, black and red (magenta and yellow) as C, M, Y, K; each entry is a colour of the
        // base space (ISO 32000-1 8.6.6.3), shown as the DeviceCMYK samples of an image are shown
        int[][] argb = decodeIndexed("DeviceCMYK", new byte[] {0, 0, 0, 0, (byte) 255, 0, 0, 0, 0, 0, 0, (byte) 255, 0, (byte) 255, (byte) 255, 0},
                8, 2, new byte[] {0, 1, 2, 3}, null);
        assertArrayEquals(new int[] {cmykSample(0, 0, 0, 0), cmykSample(1, 0, 0, 0)}, argb[0]);
        assertArrayEquals(new int[] {cmykSample(0, 0, 0, 1), cmykSample(0, 1, 1, 0)}, argb[1]);
    }

    /** A DeviceCMYK sample as PdfImage3.decodeRgbStream shows it, through ConformanceChecks.cmykToRgb. */
    private static int cmykSample(double c, double m, double y, double k) {
        double[] r = {0}, g = {0}, b = {0};
        ConformanceChecks.cmykToRgb(c, m, y, k, r, g, b);
        return 0xFF000000 | (int) r[0] << 16 | (int) g[0] << 8 | (int) b[0];
    }

    @Test
    public void aColourKeyMaskLeavesTheIndicesInItsRangeTransparent() throws Exception {
        // an unfiltered 8-bit [/Indexed /DeviceGray 3 lookup] image with /Mask [1 2]: a sample from 1
        // to 2 is masked out, the others show their lookup entry's gray (ISO 32000-1 8.6.6.3, 8.9.6.4)
        PdfStream table = new PdfStream();
        table.setContent(new byte[] {0, 0x55, (byte) 0xAA, (byte) 0xFF});
        PdfArray2 space = new PdfArray2();
        for (PdfObject3 item : new PdfObject3[] {new PdfName("Indexed"), new PdfName("DeviceGray"), new PdfNumber2(3), table}) {
            space.add(item);
        }
        PdfStream stream = new PdfStream();
        stream.setItem("ColorSpace", space);
        stream.setItem("Mask", new PdfArray2(new float[] {1, 2}));
        stream.setItem("Width", new PdfNumber2(4));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setContent(new byte[] {0, 1, 2, 3, 3, 2, 1, 0});
        PdfBitmap4 decoded = (PdfBitmap4) new PdfImage3(null, stream).decodeImage(false);
        int[] row0 = new int[4], row1 = new int[4];
        for (int x = 0; x < 4; x++) {
            row0[x] = decoded.getPixel(x, 0).toArgb();
            row1[x] = decoded.getPixel(x, 1).toArgb();
        }
        assertEquals(0xFF000000, row0[0]);
        assertEquals(0xFFFFFFFF, row0[3]);
        assertEquals(0xFFFFFFFF, row1[0]);
        assertEquals(0xFF000000, row1[3]);
        for (int x = 1; x <= 2; x++) {
            assertEquals("row 0, pixel " + x + " alpha", 0, row0[x] >>> 24);
            assertEquals("row 1, pixel " + x + " alpha", 0, row1[x] >>> 24);
        }
    }

    @Test
    public void pngPredictedRowsAreUndoneBeforeTheLookup() throws Exception {
        PdfDictionary5 parms = new PdfDictionary5();
        parms.setItem("Predictor", new PdfNumber2(15));
        parms.setItem("Columns", new PdfNumber2(3));
        // rows 0 1 2 and 3 2 1: the first filtered Sub (each byte less the one before), the second Up (less the one above)
        int[][] argb = decodeIndexed("DeviceRGB", new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30},
                8, 3, new byte[] {1, 0, 1, 1, 2, 3, 1, (byte) 255}, parms);
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF}, argb[0]);
        assertArrayEquals(new int[] {0xFF0A141E, 0xFF0000FF, 0xFF00FF00}, argb[1]);
    }

    @Test
    public void tiffPredictedSamplesAreSummedAlongTheRowModuloTheirDepth() throws Exception {
        PdfDictionary5 parms = new PdfDictionary5();
        parms.setItem("Predictor", new PdfNumber2(2));
        parms.setItem("Columns", new PdfNumber2(5));
        parms.setItem("BitsPerComponent", new PdfNumber2(2));
        // each 2-bit sample stored as its difference from the one before it (ISO 32000-1 7.4.4.4, TIFF 6.0 section 14):
        // differences 0 1 3 3 0 give samples 0 1 0 3 3; differences 3 3 1 1 0 give 3 2 3 0 0
        int[][] argb = decodeIndexed("DeviceRGB", new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 10, 20, 30},
                2, 5, new byte[] {(byte) 0x1F, 0, (byte) 0xF5, 0}, parms);
        int red = 0xFFFF0000, green = 0xFF00FF00, blue = 0xFF0000FF, fourth = 0xFF0A141E;
        assertArrayEquals(new int[] {red, green, red, fourth, fourth}, argb[0]);
        assertArrayEquals(new int[] {fourth, blue, fourth, red, red}, argb[1]);
    }

    /**
     * A one-bit DeviceGray image gives black for each 0 bit and white for each 1 bit, each row
     * starting on a byte, and Decode [1 0] swaps them (ISO 32000-1 8.6.4.2, 8.9.3, 8.9.5.2).
     */
    @Test
    public void oneBitGraySamplesAreBlackForZeroAndWhiteForOne() throws Exception {
        // ten samples a row: 1010010111 and 0000111101
        byte[] samples = {(byte) 0xA5, (byte) 0xC0, (byte) 0x0F, (byte) 0x40};
        int k = 0xFF000000, w = 0xFFFFFFFF;
        int[][] plain = decodeOneBit(samples, null);
        assertArrayEquals(new int[] {w, k, w, k, k, w, k, w, w, w}, plain[0]);
        assertArrayEquals(new int[] {k, k, k, k, w, w, w, w, k, w}, plain[1]);
        PdfArray2 decode = new PdfArray2();
        decode.add(new PdfNumber2(1));
        decode.add(new PdfNumber2(0));
        assertArrayEquals(new int[] {k, w, k, w, w, k, w, k, k, k}, decodeOneBit(samples, decode)[0]);
    }

    /** A FlateDecode image whose zlib Adler-32 is wrong still gives its samples, as the stream's own filter reads it. */
    @Test
    public void aFlateImageWithAWrongAdler32GivesItsSamples() throws Exception {
        byte[] samples = new byte[60];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (i * 37);
        }
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(samples);
        }
        byte[] data = zlib.toByteArray();
        data[data.length - 1] ^= 0x55;
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("FlateDecode"));
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setItem("Width", new PdfNumber2(10));
        stream.setItem("Height", new PdfNumber2(6));
        stream.setContent(data);
        byte[] read = new byte[61];
        assertEquals(60, new PdfImage3(null, stream).openStream().read(read, 0, read.length));
        assertArrayEquals(samples, Arrays.copyOf(read, 60));
    }

    /** A PNG-predicted FlateDecode image whose last predictor row is short, as Ghostscript writes a one-bit mask, gives all its samples. */
    @Test
    public void aShortLastPredictorRowGivesItsSamples() throws Exception {
        // 17 x 11 one-bit samples are 33 bytes; Columns 17 at the default 8 bits make rows of 17, the last (Up) of 16
        byte[] samples = new byte[33];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (i * 37);
        }
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(0);
            deflater.write(samples, 0, 17);
            deflater.write(2);
            for (int i = 17; i < samples.length; i++) {
                deflater.write(samples[i] - samples[i - 17]);
            }
        }
        PdfDictionary5 parms = new PdfDictionary5();
        parms.setItem("Predictor", new PdfNumber2(15));
        parms.setItem("Columns", new PdfNumber2(17));
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("FlateDecode"));
        stream.setItem("DecodeParms", parms);
        stream.setItem("ImageMask", new PdfBoolean(true));
        stream.setItem("BitsPerComponent", new PdfNumber2(1));
        stream.setItem("Width", new PdfNumber2(17));
        stream.setItem("Height", new PdfNumber2(11));
        stream.setContent(zlib.toByteArray());
        byte[] read = new byte[34];
        assertEquals(33, new PdfImage3(null, stream).openStream().read(read, 0, read.length));
        assertArrayEquals(samples, Arrays.copyOf(read, 33));
    }

    /**
     * An image whose Filter is an array is decoded by each filter in the array's order (ISO 32000-1 7.3.8.2):
     * [/ASCIIHexDecode /FlateDecode] undoes the hex pairs (either case, white space between them, '>' at the end),
     * then inflates, giving the same samples as the unfiltered image.
     */
    @Test
    public void aFilterArrayIsUndoneInItsOrder() throws Exception {
        byte[] samples = new byte[45];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (byte) (i * 59 + 7);
        }
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(samples);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : zlib.toByteArray()) {
            hex.append(String.format(hex.length() % 5 == 0 ? "%02x " : "%02X", b & 255));
        }
        PdfArray2 chain = new PdfArray2();
        chain.add(new PdfName("ASCIIHexDecode"));
        chain.add(new PdfName("FlateDecode"));
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", chain);
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setItem("Width", new PdfNumber2(9));
        stream.setItem("Height", new PdfNumber2(5));
        stream.setContent((hex + ">").getBytes("ISO-8859-1"));
        byte[] read = new byte[46];
        assertEquals(45, new PdfImage3(null, stream).openStream().read(read, 0, read.length));
        assertArrayEquals(samples, Arrays.copyOf(read, 45));
    }

    /**
     * An LZWDecode image whose codes stop without the EOD code gives every sample, its last code's low
     * bits in the last byte too (ISO 32000-1 7.4.4.2): 9-bit codes 256 10 20 30 40 50 60.
     */
    @Test
    public void anLzwImageWithoutItsEodCodeGivesItsLastSample() throws Exception {
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("LZWDecode"));
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setItem("Width", new PdfNumber2(3));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setContent(new byte[] {(byte) 0x80, 0x02, (byte) 0x82, (byte) 0x81, (byte) 0xE1, 0x40, (byte) 0xC8, 0x78});
        byte[] read = new byte[7];
        assertEquals(6, new PdfImage3(null, stream).openStream().read(read, 0, read.length));
        assertArrayEquals(new byte[] {10, 20, 30, 40, 50, 60}, Arrays.copyOf(read, 6));
    }

    /**
     * A FlateDecode image whose deflate data is damaged (a block of the reserved type 3, RFC 1951 3.2.3,
     * which java.util.zip refuses) is left as it is stored: the decoder's catch takes the inflater's fault.
     */
    @Test
    public void aFlateImageWithDamagedDataIsLeftAsStored() throws Exception {
        byte[] data = {0x78, (byte) 0x9C, (byte) 0xFF, 1, 2, 3, 4, 5};
        try {
            new java.util.zip.InflaterInputStream(new ByteArrayInputStream(data)).read();
            fail("the JDK inflated a reserved block type");
        } catch (java.util.zip.ZipException expected) {
        }
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("FlateDecode"));
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setItem("Width", new PdfNumber2(4));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setContent(data);
        byte[] read = new byte[9];
        assertEquals(8, new PdfImage3(null, stream).openStream().read(read, 0, read.length));
        assertArrayEquals(data, Arrays.copyOf(read, 8));
    }

    /** Decodes a ten by two FlateDecode one-bit DeviceGray image as a page's content draws it. */
    private static int[][] decodeOneBit(byte[] samples, PdfArray2 decode) throws Exception {
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(samples);
        }
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("FlateDecode"));
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        if (decode != null) {
            stream.setItem("Decode", decode);
        }
        stream.setItem("BitsPerComponent", new PdfNumber2(1));
        stream.setItem("Width", new PdfNumber2(10));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setContent(zlib.toByteArray());
        PdfContentRenderer content = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), null, false);
        Image2 image = new PdfImage3(content, stream).decodeImage(false);
        assertTrue("decoded", image instanceof PdfBitmap4);
        int[][] argb = new int[2][10];
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 10; x++) {
                argb[y][x] = ((PdfBitmap4) image).getPixel(x, y).toArgb();
            }
        }
        return argb;
    }

    /** Decodes a two-row FlateDecode [/Indexed base 3 lookup] image; its pixels as ARGB, row by row. */
    private static int[][] decodeIndexed(String base, byte[] lookup, int bits, int width, byte[] samples, PdfDictionary5 parms)
            throws Exception {
        PdfStream table = new PdfStream();
        table.setContent(lookup);
        PdfArray2 space = new PdfArray2();
        space.add(new PdfName("Indexed"));
        space.add(new PdfName(base));
        space.add(new PdfNumber2(3));
        space.add(table);
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(samples);
        }
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("FlateDecode"));
        if (parms != null) {
            stream.setItem("DecodeParms", parms);
        }
        stream.setItem("ColorSpace", space);
        stream.setItem("Width", new PdfNumber2(width));
        stream.setItem("Height", new PdfNumber2(2));
        stream.setItem("BitsPerComponent", new PdfNumber2(bits));
        stream.setContent(zlib.toByteArray());

        PdfBitmap4 decoded = (PdfBitmap4) new PdfImage3(null, stream).decodeImage(false);
        int[][] argb = new int[2][width];
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < width; x++) {
                argb[y][x] = decoded.getPixel(x, y).toArgb();
            }
        }
        return argb;
    }
}
