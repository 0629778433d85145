/*
 * Draws a 2600-by-12 bilevel image, codes it with the JDK's TIFF writer as CCITT T.6 or T.4, and
 * checks the library's decoders against the image's own pixels. The first test feeds one strip of
 * T.6 data to FaxRowDecoder and compares the packed rows. It then halves the data to see hasErrors
 * report the shortfall. The second test writes three four-row strips and reads them back through
 * TiffDirectory, ColorStateHolder and PdfPageBuilder, comparing every pixel. The third test
 * decodes two-dimensional T.4 data with FaxDecoder.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * The two-dimensional CCITT rows: ITU-T T.6 (Group 4, as CcittFaxDecoder hands them to
 * FaxRowDecoder) and T.4 rows tagged one- or two-dimensional after each end of line, read against
 * the JDK's TIFF writer's CCITT coding of the same image (pass, horizontal and vertical modes,
 * make-up codes up to the extended ones of runs past 1792), data that ends in a row, and a TIFF
 * frame whose Group 4 strips the TIFF reader decodes.
 */
public class FaxDecoderTest {

    /**
     * The width must exceed the long bar's end at 400 + 2100 = 2500, so that its black run fits
     * inside each row.
     */
    private static final int WIDTH = 2600;
    private static final int HEIGHT = 12;

    /** Circles, bars, a diagonal and scattered dots in black on white, and one run past 2000. */
    private static BufferedImage image() {
        // A one-bit-deep image lets the JDK TIFF writer apply the CCITT compressions, which code
        // bilevel images only.
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.BLACK);
        g.drawOval(3, 1, 40, 9);
        g.fillRect(60, 2, 70, 5);
        g.drawLine(0, HEIGHT - 1, 300, 0);
        g.fillRect(400, 5, 2100, 2);
        g.dispose();
        // A fixed seed keeps the scattered dots, and so every coded row, the same on each run.
        Random random = new Random(3);
        for (int i = 0; i < 300; i++) {
            // Opaque black written into a binary image sets that pixel to its black index.
            image.setRGB(random.nextInt(WIDTH), random.nextInt(HEIGHT), 0xFF000000);
        }
        return image;
    }

    /** The image's rows packed from the highest bit, a black pixel set. */
    private static byte[] pixels(BufferedImage image) {
        // Each row is padded to whole bytes; with a width of 2600 the stride is (2600 + 7) / 8 =
        // 325 bytes.
        int stride = (WIDTH + 7) / 8;
        byte[] rows = new byte[stride * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Only pure black counts, because the binary image reads back as 0x000000 or
                // 0xFFFFFF in the low 24 bits; for x = 10, bit 0x80 >> 2 = 0x20 of byte 1 in its
                // row is set.
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0) {
                    rows[y * stride + (x >> 3)] |= (byte) (0x80 >> (x & 7));
                }
            }
        }
        return rows;
    }

    /** The coded image as the JDK's TIFF writer gives it, one strip, with the T4Options given. */
    private static byte[] coded(BufferedImage image, String compression, long t4Options) throws Exception {
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionType(compression);
        // The writer's default metadata for this image and parameter becomes a directory, so
        // fields can be added to it before writing.
        TIFFDirectory directory = TIFFDirectory.createFromMetadata(
                writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));
        BaselineTIFFTagSet tags = BaselineTIFFTagSet.getInstance();
        // A single strip of all HEIGHT rows makes the whole image one coded block, so the strip
        // read back below is the complete data.
        directory.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_ROWS_PER_STRIP),
                TIFFTag.TIFF_LONG, 1, new long[] {HEIGHT}));
        // A negative t4Options leaves the T4Options field out. The T.6 test passes -1, and the T.4
        // test passes 1, which sets bit 0, two-dimensional coding, as TIFF 6.0 defines it.
        if (t4Options >= 0) {
            directory.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_T4_OPTIONS),
                    TIFFTag.TIFF_LONG, 1, new long[] {t4Options}));
        }
        IIOMetadata metadata = directory.getAsMetadata();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, metadata), param);
        }
        byte[] tiff = out.toByteArray();
        // The JDK reader is used only to find where the writer put the strip, so the returned
        // bytes hold the coded rows without any TIFF header.
        javax.imageio.ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(tiff)));
        TIFFDirectory read = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
        int offset = (int) read.getTIFFField(BaselineTIFFTagSet.TAG_STRIP_OFFSETS).getAsLong(0);
        int count = (int) read.getTIFFField(BaselineTIFFTagSet.TAG_STRIP_BYTE_COUNTS).getAsLong(0);
        return Arrays.copyOfRange(tiff, offset, offset + count);
    }

    @Test
    public void decodesGroup4RowsAndStopsWhereTheDataEnds() throws Exception {
        BufferedImage image = image();
        byte[] data = coded(image, "CCITT T.6", -1);

        byte[] rows = new byte[(WIDTH + 7) / 8 * HEIGHT];
        FaxRowDecoder decoder = new FaxRowDecoder(1L, WIDTH, HEIGHT);
        decoder.decode(rows, data, 0, HEIGHT, 0);
        assertFalse(decoder.hasErrors());
        assertArrayEquals(pixels(image), rows);

        FaxRowDecoder cut = new FaxRowDecoder(1L, WIDTH, HEIGHT);
        // Half the coded bytes end partway through the image, so the decoder runs out of data
        // before HEIGHT rows and has to flag errors rather than report success.
        cut.decode(new byte[rows.length], Arrays.copyOf(data, data.length / 2), 0, HEIGHT, 0);
        assertTrue(cut.hasErrors());
    }

    /**
     * The timeout makes a decoder that keeps looping over a strip fail the test instead of hanging
     * it.
     */
    @Test(timeout = 20000)
    public void aTiffFrameCodedInGroup4ReadsEachStripAgainstAWhiteLine() throws Exception {
        // three strips of four rows, each coded from an all-white reference line (TIFF 6.0 section 11),
        // read as PageTreeLoader makes the frame (ColorStateHolder, LoopingPathDecoder)
        BufferedImage image = image();
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionType("CCITT T.6");
        TIFFDirectory fields = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));
        // Four rows per strip over twelve rows gives three strips, each coded and read on its own.
        fields.addTIFFField(new TIFFField(BaselineTIFFTagSet.getInstance().getTag(BaselineTIFFTagSet.TAG_ROWS_PER_STRIP),
                TIFFTag.TIFF_LONG, 1, new long[] {4}));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, fields.getAsMetadata()), param);
        }
        byte[] tiff = out.toByteArray();
        // compression 4
        TiffDirectory directory = LzwDecoderTest.directory(5, tiff, WIDTH, HEIGHT, LzwDecoderTest.field(tiff, 273),
                LzwDecoderTest.field(tiff, 279));
        // The ColorStateHolder reads the strips from the same TIFF bytes through a SeekableSource,
        // and the page builder paints them into pixels for the full rectangle.
        PdfPageBuilder page = new PdfPageBuilder(directory, WIDTH, HEIGHT,
                new ColorStateHolder(directory, WIDTH, HEIGHT, new SeekableSource(new ByteArrayStream(tiff)), null));
        int[] painted = page.getPixels(new Rectangle(0, 0, WIDTH, HEIGHT));
        // Pixel i lies at column i % WIDTH of row i / WIDTH, so i = 2601 is column 1 of row 1; the
        // binary image gives only opaque black or white, and each painted value must match it
        // exactly.
        for (int i = 0; i < WIDTH * HEIGHT; i++) {
            assertEquals("pixel " + i, image.getRGB(i % WIDTH, i / WIDTH), painted[i]);
        }
    }

    @Test
    public void decodesTwoDimensionalGroup3RowsTaggedAfterEachEndOfLine() throws Exception {
        BufferedImage image = image();
        byte[] rows = new byte[(WIDTH + 7) / 8 * HEIGHT];
        FaxDecoder decoder = new FaxDecoder(1, WIDTH, HEIGHT);
        // The T.4 strip comes from the same single-strip path as the T.6 one, so its rows are
        // compared with the same packed pixels.
        decoder.decodePositiveModeRows(rows, coded(image, "CCITT T.4", 1), 0, HEIGHT);
        assertFalse(decoder.hasErrors());
        assertArrayEquals(pixels(image), rows);
    }
}
