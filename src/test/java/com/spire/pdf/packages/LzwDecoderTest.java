package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Random;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * The LZW decompressor of TIFF strips (TIFF 6.0 section 13: codes of 9 to 12 bits, high bit
 * first, Clear 256, EndOfInformation 257, the code width growing one code early), as the TIFF
 * reader runs it: a ModeRenderer in early-change mode over the strip bytes that the Decoder hands
 * on, asked for a strip's rows in pieces. The strips are written by the JDK's TIFF writer.
 */
public class LzwDecoderTest {

    private static final int WIDTH = 1000;
    private static final int HEIGHT = 40;

    private static BufferedImage image() {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_3BYTE_BGR);
        Random random = new Random(11);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // runs that fill the table and noise that makes it overflow into Clear codes
                image.setRGB(x, y, random.nextInt(3) == 0 ? random.nextInt() : (x / 4 * 7) << 16 | y * 11 << 8 | 40);
            }
        }
        return image;
    }

    private static byte[] lzwTiff(BufferedImage image) throws Exception {
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType("LZW");
            writer.write(null, new IIOImage(image, null, null), param);
        }
        return bytes.toByteArray();
    }

    /** The values of a strip field (StripOffsets 273, StripByteCounts 279) of the big-endian file's first IFD. */
    static long[] field(byte[] tiff, int tag) {
        ByteBuffer b = ByteBuffer.wrap(tiff);
        int ifd = b.getInt(4);
        for (int e = 0; e < b.getShort(ifd); e++) {
            int at = ifd + 2 + e * 12;
            if (b.getShort(at) == tag) {
                boolean shorts = b.getShort(at + 2) == 3;
                long[] values = new long[b.getInt(at + 4)];
                int from = values.length * (shorts ? 2 : 4) <= 4 ? at + 8 : b.getInt(at + 8);
                for (int i = 0; i < values.length; i++) {
                    values[i] = shorts ? b.getShort(from + 2 * i) & 0xFFFF : b.getInt(from + 4 * i);
                }
                return values;
            }
        }
        throw new AssertionError("no field " + tag);
    }

    // the strips' directory of the type, its fields handed in, since TiffDirectory reads its array fields back as none here
    static TiffDirectory directory(int type, final byte[] tiff, final long width, final long height, final long[] offsets,
            final long[] counts) {
        return new TiffDirectory(type) {
            @Override
            public long[] getStripOffsets() {
                return offsets;
            }

            @Override
            public long[] getStripByteCounts() {
                return counts;
            }

            @Override
            public long getImageWidth() {
                return width;
            }

            @Override
            public long getImageLength() {
                return height;
            }

            @Override
            public long getRowsPerStrip() {
                return field(tiff, 278)[0];
            }
        };
    }

    private static Decoder strips(byte[] tiff, final long[] offsets, final long[] counts) {
        TiffDirectory directory = directory(2, tiff, WIDTH, HEIGHT, offsets, counts);
        ByteArrayStream stream = new ByteArrayStream();
        stream.write(tiff, 0, tiff.length);
        return new Decoder(stream, directory, HEIGHT, offsets.length, (HEIGHT + offsets.length - 1) / offsets.length);
    }

    @Test
    public void decodesEachStripWhetherAskedForWholeOrInPieces() throws Exception {
        BufferedImage image = image();
        byte[] tiff = lzwTiff(image);
        long[] offsets = field(tiff, 273);
        long[] counts = field(tiff, 279);
        byte[] bgr = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
        byte[] rgb = new byte[bgr.length];
        for (int i = 0; i < bgr.length; i += 3) {
            rgb[i] = bgr[i + 2];
            rgb[i + 1] = bgr[i + 1];
            rgb[i + 2] = bgr[i];
        }
        int rowsPerStrip = (HEIGHT + offsets.length - 1) / offsets.length;
        for (int piece : new int[] {rgb.length, 4097, 333, 1}) {
            Decoder decoder = strips(tiff, offsets, counts);
            byte[] decoded = new byte[rgb.length];
            for (int strip = 0; strip < offsets.length; strip++) {
                int start = decoder.getStartRow(strip * rowsPerStrip) * WIDTH * 3;
                int end = Math.min(start + rowsPerStrip * WIDTH * 3, rgb.length);
                ModeRenderer lzw = new ModeRenderer(decoder, 1);
                lzw.initialize();
                for (int at = start; at < end; ) {
                    byte[] buffer = new byte[Math.min(piece, end - at)];
                    CipherOutput out = lzw.decode(buffer, buffer.length);
                    assertEquals("piece " + piece + " at " + at, buffer.length, out.count);
                    System.arraycopy(buffer, 0, decoded, at, out.count);
                    at += out.count;
                }
            }
            assertArrayEquals("pieces of " + piece, rgb, decoded);
        }
    }

    @Test
    public void aStripCutShortOrNotStartingWithClearIsAnError() throws Exception {
        byte[] tiff = lzwTiff(image());
        long[] offsets = field(tiff, 273);
        long[] counts = field(tiff, 279);
        long[] cut = counts.clone();
        cut[0] = 10;
        Decoder decoder = strips(tiff, offsets, cut);
        decoder.getStartRow(0);
        ModeRenderer lzw = new ModeRenderer(decoder, 1);
        lzw.initialize();
        assertFalse(lzw.decode(new byte[WIDTH * 3], WIDTH * 3).ok);

        tiff[(int) offsets[0]] = 0x20;   // the first 9-bit code becomes 64, no Clear
        decoder = strips(tiff, offsets, counts);
        decoder.getStartRow(0);
        lzw = new ModeRenderer(decoder, 1);
        lzw.initialize();
        assertFalse(lzw.decode(new byte[WIDTH * 3], WIDTH * 3).ok);
    }

    @Test
    public void aFrameWiderThanItIsHighPaintsWholeAtItsOwnSize() throws Exception {
        // the page as PageTreeLoader makes it (width, height, the frame's renderer, ColorStateHolder, which
        // reads each block of a strip through ScanlineDecoder2), its pixels read as PdfPageSource reads them
        BufferedImage image = image();
        byte[] tiff = lzwTiff(image);
        TiffDirectory directory = directory(2, tiff, WIDTH, HEIGHT, field(tiff, 273), field(tiff, 279));
        PdfPageBuilder page = new PdfPageBuilder(directory, WIDTH, HEIGHT,
                new ColorStateHolder(directory, WIDTH, HEIGHT, new SeekableSource(new ByteArrayStream(tiff)), null));
        int[] painted = page.getPixels(new Rectangle(0, 0, WIDTH, HEIGHT));
        assertEquals(WIDTH * HEIGHT, painted.length);
        for (int i = 0; i < painted.length; i++) {
            assertEquals("pixel " + i, image.getRGB(i % WIDTH, i / WIDTH), painted[i]);
        }
    }
}
