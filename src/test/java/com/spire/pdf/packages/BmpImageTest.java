package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.plugins.bmp.BMPImageWriteParam;
import org.junit.Test;

/**
 * A Windows bitmap turned into a PDF image (PdfImage.fromStream picks BmpImage by its "BM"
 * signature): the image stream holds the pixels as 8-bit RGB rows, top first, whatever the
 * bitmap's depth, palette, bit-field masks, RLE compression or row order. The bitmaps are written
 * by the JDK's BMP writer and the expected pixels are what the JDK's BMP reader makes of them.
 */
public class BmpImageTest {

    private static byte[] bmp(BufferedImage image, String compression) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("bmp").next();
        BMPImageWriteParam param = (BMPImageWriteParam) writer.getDefaultWriteParam();
        param.setTopDown("top-down".equals(compression));
        if (compression != null && compression.startsWith("BI_")) {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType(compression);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.setOutput(ImageIO.createImageOutputStream(out));
        writer.write(null, new IIOImage(image, null, null), param);
        writer.dispose();
        return out.toByteArray();
    }

    private static BufferedImage paint(BufferedImage image) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // runs of one colour and single pixels, so RLE bitmaps hold both encoded and literal runs
                int i = x < 4 ? y : x * 7 + y * 3;
                image.setRGB(x, y, 0xFF000000 | (i * 37 & 0xFF) << 16 | (i * 91 & 0xFF) << 8 | (i * 53 & 0xFF));
            }
        }
        return image;
    }

    private static byte[] rgbRows(BufferedImage image) {
        byte[] rgb = new byte[image.getWidth() * image.getHeight() * 3];
        for (int y = 0, i = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                rgb[i++] = (byte) (argb >> 16);
                rgb[i++] = (byte) (argb >> 8);
                rgb[i++] = (byte) argb;
            }
        }
        return rgb;
    }

    private static PdfImage convert(byte[] data) {
        PdfImage image = PdfImage.fromStream(new ByteArrayInputStream(data));
        image.save();
        assertEquals(8, image.getResource().getInt("BitsPerComponent"));
        return image;
    }

    private static void assertConverted(byte[] data) throws Exception {
        BufferedImage reference = ImageIO.read(new ByteArrayInputStream(data));
        PdfImage image = convert(data);
        assertEquals(reference.getWidth() + "x" + reference.getHeight(), image.getWidth() + "x" + image.getHeight());
        assertArrayEquals(rgbRows(reference), image.getResource().getRawBytes());
    }

    private static IndexColorModel palette(int bits) {
        byte[][] c = new byte[3][1 << bits];
        for (int i = 0; i < c[0].length; i++) {
            c[0][i] = (byte) (i * 37);
            c[1][i] = (byte) (255 - i * 17);
            c[2][i] = (byte) (i * 101);
        }
        return new IndexColorModel(bits, c[0].length, c[0], c[1], c[2]);
    }

    @Test
    public void convertsDirectColourBitmapsOfEachDepth() throws Exception {
        assertConverted(bmp(paint(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB)), null));
        assertConverted(bmp(paint(new BufferedImage(5, 2, BufferedImage.TYPE_USHORT_565_RGB)), null));
        assertConverted(bmp(paint(new BufferedImage(5, 2, BufferedImage.TYPE_USHORT_555_RGB)), null));
        assertConverted(bmp(paint(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB)), "BI_BITFIELDS"));
        assertConverted(bmp(paint(new BufferedImage(6, 3, BufferedImage.TYPE_INT_RGB)), "top-down"));

        // a 32-bit top-down BITMAPV3INFOHEADER (56 bytes) whose alpha mask gives the image a soft mask
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(78).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(78).putInt(0).putInt(70); // size, reserved, pixel offset
        b.putInt(56).putInt(2).putInt(-1).putShort((short) 1).putShort((short) 32).putInt(3); // BI_BITFIELDS
        b.putInt(8).putInt(2835).putInt(5670).putInt(0).putInt(0); // pixels a metre: 72 and 144 dpi
        b.putInt(0xFF0000).putInt(0xFF00).putInt(0xFF).putInt(0xFF000000).putInt(0x80112233).putInt(0xFF445566);
        PdfImage image = convert(b.array());
        assertArrayEquals(new byte[] {0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, image.getResource().getRawBytes());
        PdfStream mask = (PdfStream) ((PdfReference2) image.getResource().get("SMask")).resolve();
        assertArrayEquals(new byte[] {(byte) 0x80, (byte) 0xFF}, mask.getRawBytes());
        assertEquals(72.0, image.getHorizontalResolution(), 0.01);
        assertEquals(144.0, image.getVerticalResolution(), 0.02);
    }

    @Test
    public void convertsPaletteBitmapsPlainAndRunLengthEncoded() throws Exception {
        assertConverted(bmp(paint(new BufferedImage(11, 3, BufferedImage.TYPE_BYTE_BINARY, palette(1))), null));
        assertConverted(bmp(paint(new BufferedImage(9, 3, BufferedImage.TYPE_BYTE_BINARY, palette(4))), null));
        assertConverted(bmp(paint(new BufferedImage(9, 3, BufferedImage.TYPE_BYTE_INDEXED, palette(8))), null));
        assertConverted(bmp(paint(new BufferedImage(13, 4, BufferedImage.TYPE_BYTE_BINARY, palette(4))), "BI_RLE4"));
        assertConverted(bmp(paint(new BufferedImage(13, 4, BufferedImage.TYPE_BYTE_INDEXED, palette(8))), "BI_RLE8"));
    }

    @Test
    public void aMetafilesSixteenBitBitmapKeepsItsColoursAsTheJdkScalesThem() throws Exception {
        // a DIB as a metafile record holds it (no file header), read through the image loader's BMP reader:
        // each 5- or 6-bit field scaled to eight bits and rounded, as the JDK's colour model does
        for (int type : new int[] {BufferedImage.TYPE_USHORT_565_RGB, BufferedImage.TYPE_USHORT_555_RGB}) {
            byte[] file = bmp(paint(new BufferedImage(16, 3, type)), null);
            BufferedImage reference = ImageIO.read(new ByteArrayInputStream(file));
            BmpImage2 dib = new BmpImage2();
            dib.setFromBytes(file, 14, file.length - 14, false);
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 16; x++) {
                    assertEquals("pixel " + x + "," + y, reference.getRGB(x, y), dib.image.getRGB(x, y));
                }
            }
        }
    }
}
