/*
 * Test TIFF files are produced in three ways: the JDK's Image I/O writer with a chosen byte order
 * (tiff), the same writer with extra directory fields (tiffWith), or by hand. Each file is read
 * back through TextCodecs.create. assertRows unpacks every row the reader gives and compares it
 * sample by sample with a page's raster, and image fills the pages' bands with a formula. Where a
 * page is checked against ImageIO.read of the same file, the JDK's own decoding is the expected
 * value, not the source image.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * The TIFF reader MultiFrameImage puts TIFF images into PDF with: the rows of each frame as the
 * JDK's TIFF writer stored them, uncompressed, CCITT T.6, PackBits, LZW or Deflate (both codes), in either
 * byte order, with 1, 8 and 16-bit samples (16-bit rows big-endian, as PDF images hold them),
 * horizontal differencing (Predictor 2) undone, the bits of an uncompressed bilevel page stored lowest
 * first (FillOrder 2) turned round, an alpha sample left out.
 */
public class TextCodecsTest {

    /**
     * This is the native stream metadata format of the JDK's TIFF plugin, under which the
     * ByteOrder node is set.
     */
    private static final String STREAM_FORMAT = "javax_imageio_tiff_stream_1.0";

    /**
     * All pages are written as one sequence into one file, so each page becomes its own frame. A
     * null compression leaves the param's compression settings untouched.
     */
    private static byte[] tiff(ByteOrder order, String compression, BufferedImage... pages) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            if (compression != null) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionType(compression);
            }
            IIOMetadata stream = writer.getDefaultStreamMetadata(param);
            IIOMetadataNode tree = new IIOMetadataNode(STREAM_FORMAT);
            IIOMetadataNode byteOrder = new IIOMetadataNode("ByteOrder");
            // ByteOrder.toString gives "BIG_ENDIAN" or "LITTLE_ENDIAN", the values this node
            // takes.
            byteOrder.setAttribute("value", order.toString());
            tree.appendChild(byteOrder);
            // The tree is merged onto the writer's default stream metadata, so only the byte order
            // changes.
            stream.mergeTree(STREAM_FORMAT, tree);
            writer.prepareWriteSequence(stream);
            for (BufferedImage page : pages) {
                writer.writeToSequence(new IIOImage(page, null, null), param);
            }
            writer.endWriteSequence();
        }
        byte[] file = bytes.toByteArray();
        // A TIFF file opens with "MM" when big-endian and "II" when little-endian. This confirms
        // that the requested order was written.
        assertEquals(order == ByteOrder.BIG_ENDIAN ? 'M' : 'I', (char) file[0]);
        return file;
    }

    /**
     * Each row the reader gives, sample by sample, against the colour samples the page was given
     * (MultiFrameImage writes the rows as a DeviceGray or DeviceRGB image: an alpha sample is left out).
     */
    private static void assertRows(TextCodecs reader, BufferedImage image) {
        Raster page = image.getRaster();
        // Bits are taken from band 0 alone, which is enough because every band of these pages has
        // the same sample size.
        int bits = page.getSampleModel().getSampleSize(0);
        // An ABGR page has 4 bands, but only 3 are expected in each row once alpha is dropped.
        int bands = page.getNumBands() - (image.getColorModel().hasAlpha() ? 1 : 0);
        byte[] row = new byte[reader.getRowSize()];
        // Rows round up to whole bytes. A 29-pixel bilevel row takes (29 + 7) / 8 = 4 bytes, and a
        // 37-pixel RGB row takes (37 * 3 * 8 + 7) / 8 = 111 bytes.
        assertEquals((page.getWidth() * bands * bits + 7) / 8, row.length);
        for (int y = 0; y < page.getHeight(); y++) {
            reader.readRow(row, y);
            for (int x = 0; x < page.getWidth(); x++) {
                for (int c = 0; c < bands; c++) {
                    int i = x * bands + c;
                    // For 1-bit rows the leftmost pixel sits in a byte's top bit: x 10 is byte 1,
                    // shifted right by 5. For 16-bit rows the high byte comes first whatever the
                    // file's byte order. Otherwise each sample is one byte.
                    int sample = bits == 1 ? row[x >> 3] >> (7 - (x & 7)) & 1
                            : bits == 16 ? (row[2 * i] & 0xFF) << 8 | row[2 * i + 1] & 0xFF : row[i] & 0xFF;
                    assertEquals("x " + x + " y " + y, page.getSample(x, y, c), sample);
                }
            }
        }
    }

    private static BufferedImage image(int type, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, type);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < image.getRaster().getNumBands(); c++) {
                    int bits = image.getSampleModel().getSampleSize(c);
                    // The sample is (x * 37 + y * 11 + c * 71) mod 2^bits, made zero wherever x +
                    // y is a multiple of 5. For 8 bits, x 1, y 2, c 0 gives 59, and x 2, y 3 gives
                    // 0. Rows therefore hold repeated zeros as well as varied values.
                    image.getRaster().setSample(x, y, c, (x * 37 + y * 11 + c * 71) % (1 << bits) * ((x + y) % 5 == 0 ? 0 : 1));
                }
            }
        }
        return image;
    }

    @Test
    public void stripsOfEveryCompressionReadAsWritten() throws Exception {
        BufferedImage rgb = image(BufferedImage.TYPE_3BYTE_BGR, 37, 23);
        // "Deflate" and "ZLib" are the JDK writer's two Deflate types, each stored under its own
        // compression code.
        for (String compression : new String[] {null, "PackBits", "LZW", "Deflate", "ZLib"}) {
            for (ByteOrder order : new ByteOrder[] {ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN}) {
                byte[] file = tiff(order, compression, rgb);
                // The expected page is ImageIO's reading of the same file, so the reader must
                // agree with the JDK's decoding for each compression and byte order.
                assertRows(TextCodecs.create(new ByteArrayStream(file), ""),
                        ImageIO.read(new ByteArrayInputStream(file)));
            }
        }
    }

    @Test
    public void bilevelGrey16AndAlphaSamples() throws Exception {
        // The three pages are a 29-pixel-wide bilevel page whose rows end in a partly used byte, a
        // 16-bit grey page and an RGB page with alpha.
        for (BufferedImage page : new BufferedImage[] {image(BufferedImage.TYPE_BYTE_BINARY, 29, 7),
                image(BufferedImage.TYPE_USHORT_GRAY, 13, 9), image(BufferedImage.TYPE_4BYTE_ABGR, 11, 6)}) {
            for (ByteOrder order : new ByteOrder[] {ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN}) {
                byte[] file = tiff(order, "Deflate", page);
                assertRows(TextCodecs.create(new ByteArrayStream(file), ""),
                        ImageIO.read(new ByteArrayInputStream(file)));
            }
        }
    }

    @Test
    public void eachPageIsAFrame() throws Exception {
        BufferedImage first = image(BufferedImage.TYPE_BYTE_GRAY, 10, 4);
        BufferedImage second = image(BufferedImage.TYPE_3BYTE_BGR, 6, 9);
        TextCodecs reader = TextCodecs.create(new ByteArrayStream(tiff(ByteOrder.BIG_ENDIAN, "LZW", first, second)), "");
        assertEquals(2, reader.getFrameCount());
        assertRows(reader, first);
        // The first frame is read before any setFrame call. The second frame differs in type and
        // size, so the row size and content must follow the frame switch.
        reader.setFrame((short) 1);
        assertEquals(1, reader.getActiveFrame());
        assertRows(reader, second);
    }

    @Test
    public void horizontalDifferencingIsUndone() throws Exception {
        BufferedImage rgb = image(BufferedImage.TYPE_3BYTE_BGR, 19, 7);
        for (String compression : new String[] {"LZW", "Deflate"}) {
            // A Predictor field of 2 is added to the directory, so the writer stores each row as
            // differences between neighbouring samples.
            byte[] file = tiffWith(rgb, compression,
                    new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_PREDICTOR), 2));
            // Here the source image itself is the expected page.
            assertRows(TextCodecs.create(new ByteArrayStream(file), ""), rgb);
        }
    }

    // the image as the JDK's TIFF writer writes it, compressed as named (null: uncompressed), the fields added to its directory
    private static byte[] tiffWith(BufferedImage image, String compression, TIFFField... fields) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            if (compression != null) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionType(compression);
            }
            TIFFDirectory directory = TIFFDirectory.createFromMetadata(
                    writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), param));
            for (TIFFField field : fields) {
                directory.addTIFFField(field);
            }
            // No stream metadata is passed, so the writer's default byte order applies.
            writer.write(null, new IIOImage(image, null, directory.getAsMetadata()), param);
        }
        return bytes.toByteArray();
    }

    /** An uncompressed bilevel page whose bytes hold the leftmost pixel in the lowest bit (FillOrder 2, TIFF 6.0 section 8). */
    @Test
    public void bitsStoredLowestFirstAreTurnedRound() throws Exception {
        BufferedImage bilevel = image(BufferedImage.TYPE_BYTE_BINARY, 29, 7);
        // FillOrder 2 with no compression gives bytes whose bit order the reader must reverse.
        byte[] file = tiffWith(bilevel, null,
                new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_FILL_ORDER), 2));
        assertRows(TextCodecs.create(new ByteArrayStream(file), ""), bilevel);
    }

    /** A Group 4 fax page (CCITT T.6, TIFF 6.0 section 11), white stored as 0 as fax pages keep it, comes out as its samples. */
    @Test
    public void group4FaxRowsReadAsWritten() throws Exception {
        // Index 0 is white (0xFF) and index 1 black, so a set bit in the page means black.
        byte[] shades = {-1, 0};
        BufferedImage page = new BufferedImage(29, 7, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(1, 2, shades, shades, shades));
        // setData gives the page the formula's 1-bit samples, under the palette that makes 0
        // white.
        page.setData(image(BufferedImage.TYPE_BYTE_BINARY, 29, 7).getRaster());
        assertRows(TextCodecs.create(new ByteArrayStream(tiffWith(page, "CCITT T.6")), ""), page);
    }

    /**
     * A page's resolution comes out in pixels per inch, as MultiFrameImage works out the image's
     * size in points from it: a file that gives its resolution per centimetre (ResolutionUnit 3) is read as
     * the JDK's reader reads it (its pixel size in millimetres).
     */
    @Test
    public void resolutionPerCentimetreIsGivenPerInch() throws Exception {
        BufferedImage grey = image(BufferedImage.TYPE_BYTE_GRAY, 8, 5);
        // Both units carry the same rationals, 118 across and 59 down.
        for (int unit : new int[] {BaselineTIFFTagSet.RESOLUTION_UNIT_CENTIMETER, BaselineTIFFTagSet.RESOLUTION_UNIT_INCH}) {
            BaselineTIFFTagSet tags = BaselineTIFFTagSet.getInstance();
            byte[] file = tiffWith(grey, null,
                    new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, new long[][] {{118, 1}}),
                    new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, new long[][] {{59, 1}}),
                    new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), unit));
            ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(file)));
            IIOMetadataNode dimension = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(0)
                    .getAsTree("javax_imageio_1.0")).getElementsByTagName("Dimension").item(0);
            TextCodecs tiff = TextCodecs.create(new ByteArrayStream(file), "");
            // 25.4 divided by the JDK's pixel size in millimetres gives pixels per inch. Per inch,
            // 118 comes back as 118. Per centimetre, a pixel is 10 / 118 mm, giving about 299.72
            // across and 149.86 down. The tolerance is 0.01.
            assertEquals(25.4 / millimetres(dimension, "HorizontalPixelSize"),
                    (Float) tiff.getEntries(ContentKind.HORIZONTAL_RESOLUTION)[0].getValue(), 0.01);
            assertEquals(25.4 / millimetres(dimension, "VerticalPixelSize"),
                    (Float) tiff.getEntries(ContentKind.VERTICAL_RESOLUTION)[0].getValue(), 0.01);
        }
    }

    /**
     * This reads the value attribute of the named child of the Dimension node.
     */
    private static double millimetres(IIOMetadataNode dimension, String name) {
        return Double.parseDouble(((IIOMetadataNode) dimension.getElementsByTagName(name).item(0)).getAttribute("value"));
    }

    /**
     * A palette page's rows come out as the RGB colours of its indexes, 8 bits a component, as
     * MultiFrameImage writes a page that is not grey into a DeviceRGB image.
     */
    @Test
    public void paletteIndexesGiveTheirColours() throws Exception {
        for (int bits : new int[] {4, 8}) {
            // 4 bits give a 16-entry palette, and 8 bits a 256-entry one.
            int size = 1 << bits;
            byte[] r = new byte[size], g = new byte[size], b = new byte[size];
            for (int i = 0; i < size; i++) {
                // The casts wrap the values into bytes: at i 5 the red entry is 272, which is
                // stored as 16.
                r[i] = (byte) (i * 53 + 7);
                g[i] = (byte) (i * 91 + 200);
                b[i] = (byte) (255 - i * 29);
            }
            IndexColorModel palette = new IndexColorModel(bits, size, r, g, b);
            // With a 4-bit palette, TYPE_BYTE_BINARY packs two 4-bit indexes into each byte.
            BufferedImage page = new BufferedImage(13, 5, bits == 8 ? BufferedImage.TYPE_BYTE_INDEXED
                    : BufferedImage.TYPE_BYTE_BINARY, palette);
            for (int y = 0; y < 5; y++) {
                for (int x = 0; x < 13; x++) {
                    // Every index stays inside the palette because it is taken modulo its size.
                    page.getRaster().setSample(x, y, 0, (x * 7 + y * 3) % size);
                }
            }
            byte[] file = tiff(ByteOrder.LITTLE_ENDIAN, "LZW", page);
            BufferedImage read = ImageIO.read(new ByteArrayInputStream(file));
            TextCodecs reader = TextCodecs.create(new ByteArrayStream(file), "");
            // The reader reports 8 bits per component for both palette sizes, since rows come out
            // as expanded colours rather than indexes.
            assertEquals(8, (int) (Integer) reader.getEntries(ContentKind.BITS_PER_COMPONENT)[0].getValue());
            byte[] row = new byte[reader.getRowSize()];
            // 13 pixels of 3 bytes each.
            assertEquals(13 * 3, row.length);
            for (int y = 0; y < 5; y++) {
                reader.readRow(row, y);
                for (int x = 0; x < 13; x++) {
                    int rgb = (row[3 * x] & 0xFF) << 16 | (row[3 * x + 1] & 0xFF) << 8 | row[3 * x + 2] & 0xFF;
                    // The expected colour is the JDK's reading of the index, masked to drop the
                    // alpha byte that getRGB returns.
                    assertEquals("x " + x + " y " + y, read.getRGB(x, y) & 0xFFFFFF, rgb);
                }
            }
        }
    }

    /**
     * An 8-bit CMYK page's rows (PhotometricInterpretation 5, TIFF 6.0 section 16) come out as RGB, 8 bits a
     * component, in the colours the library gives a DeviceCMYK image's inks, as MultiFrameImage writes a page
     * that is not grey into a DeviceRGB image.
     */
    @Test
    public void cmykInksGiveTheirColours() throws Exception {
        // Four CMYK pixels of 4 bytes each: no ink; full magenta and yellow; mixed inks; and full
        // black.
        byte[] inks = {0, 0, 0, 0, 0, -1, -1, 0, 40, 120, 0, 90, 0, 0, 0, -1};
        // Each field is {tag, type, value}: ImageWidth 4, ImageLength 1, BitsPerSample 8,
        // Compression 1, PhotometricInterpretation 5, StripOffsets 122, SamplesPerPixel 4,
        // RowsPerStrip 1 and StripByteCounts 16. Type 3 is SHORT and type 4 is LONG. 122 is 8
        // header bytes, plus 2 for the count, plus 9 * 12 for the fields, plus 4 for the
        // next-directory offset.
        int[][] fields = {{256, 4, 4}, {257, 4, 1}, {258, 3, 8}, {259, 3, 1}, {262, 3, 5}, {273, 4, 122}, {277, 3, 4},
                {278, 4, 1}, {279, 4, inks.length}};
        ByteBuffer file = ByteBuffer.allocate(122 + inks.length).order(ByteOrder.LITTLE_ENDIAN);
        // This is the little-endian header: "II", 42 and the directory offset 8, followed by the
        // field count.
        file.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) fields.length);
        for (int[] field : fields) {
            // Each field is written as tag, type, a count of 1 and the value. In little-endian
            // order, putInt puts a SHORT's value in the first two bytes of the value field, where
            // a reader looks for it.
            file.putShort((short) field[0]).putShort((short) field[1]).putInt(1).putInt(field[2]);
        }
        // An offset of 0 ends the directory chain, and the pixel bytes follow at offset 122.
        file.putInt(0).put(inks);
        TextCodecs reader = TextCodecs.create(new ByteArrayStream(file.array()), "");
        byte[] row = new byte[reader.getRowSize()];
        assertEquals(4 * 3, row.length);
        reader.readRow(row, 0);
        for (int x = 0; x < 4; x++) {
            double[][] rgb = {{0}, {0}, {0}};
            // The inks are scaled to 0..1 and converted with the library's own CMYK conversion,
            // which returns each result in a one-element array. The int cast then truncates it, as
            // the expected byte.
            ConformanceChecks.cmykToRgb((inks[4 * x] & 0xFF) / 255.0, (inks[4 * x + 1] & 0xFF) / 255.0,
                    (inks[4 * x + 2] & 0xFF) / 255.0, (inks[4 * x + 3] & 0xFF) / 255.0, rgb[0], rgb[1], rgb[2]);
            for (int c = 0; c < 3; c++) {
                assertEquals("x " + x + " c " + c, (int) rgb[c][0], row[3 * x + c] & 0xFF);
            }
        }
        // The first pixel has no ink, so it must come out white.
        assertEquals(0xFFFFFF, (row[0] & 0xFF) << 16 | (row[1] & 0xFF) << 8 | row[2] & 0xFF);
    }
}
