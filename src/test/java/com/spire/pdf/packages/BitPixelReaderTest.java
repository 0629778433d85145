package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * BMP rows read from a file's colour table and pixel bytes: rows bottom up, each padded to
 * four bytes, indexes looked up in the colour table, direct colours as blue, green, red. The
 * JDK's BMP writer and reader are the oracle.
 */
public class BitPixelReaderTest {

    private static void assertReadsAsTheJdk(BufferedImage picture, int bitDepth) throws Exception {
        Random random = new Random(7);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (bitDepth == 24) {
                    picture.setRGB(x, y, random.nextInt());
                } else {
                    picture.getRaster().setSample(x, y, 0, random.nextInt(1 << bitDepth));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "bmp", out);
        byte[] file = out.toByteArray();
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(bitDepth, header.getShort(28));
        int pixelsAt = header.getInt(10);
        byte[] colourTable = Arrays.copyOfRange(file, 14 + header.getInt(14), pixelsAt);
        byte[] pixels = Arrays.copyOfRange(file, pixelsAt, file.length);

        int width = picture.getWidth();
        int height = picture.getHeight();
        ImageCodecParams params = new ImageCodecParams(0, width, width, height, 0, (byte) bitDepth,
                false, false, false, (byte) 0, null, null);
        Image image = new Image(width, height, BufferedImage.TYPE_INT_ARGB);
        new BitPixelReader(params, colourTable, pixels).readRows(image);

        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(file));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                assertEquals("pixel " + x + "," + y, Integer.toHexString(expected.getRGB(x, y)), Integer.toHexString(image.getPixel(x, y)));
            }
        }
    }

    @Test
    public void readsIndexedAndDirectColourRowsAsTheJdk() throws Exception {
        byte[] levels = new byte[16];
        for (int i = 0; i < 16; i++) {
            levels[i] = (byte) (i * 17);
        }
        IndexColorModel sixteen = new IndexColorModel(4, 16, levels, new byte[16], levels);
        assertReadsAsTheJdk(new BufferedImage(5, 3, BufferedImage.TYPE_BYTE_BINARY, sixteen), 4);
        assertReadsAsTheJdk(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), 24);
    }
}
