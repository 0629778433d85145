package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * The CCITT fax filter an image is written with (CCITTFaxDecode, K -1): the samples, 0 black and
 * 1 white, coded as ITU-T T.6 through the filter's transform, as the image renderer picks it for
 * the compressed kind. Oracle: the JDK's TIFF reader decodes the same data as a T.6 strip
 * (TIFF compression 4) back to the same pixels.
 */
public class CompressedImageEncoderTest {

    private static void entry(DataOutputStream out, int tag, int type, int value) throws Exception {
        out.writeShort(tag);
        out.writeShort(type);
        out.writeInt(1);
        if (type == 3) {
            out.writeShort(value);
            out.writeShort(0);
        } else {
            out.writeInt(value);
        }
    }

    private static BufferedImage decodeAsTiff(byte[] coded, int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("MM");
        out.writeShort(42);
        out.writeInt(8);
        out.writeShort(9);
        entry(out, 256, 4, width);
        entry(out, 257, 4, height);
        entry(out, 258, 3, 1);
        entry(out, 259, 3, 4);          // T.6
        entry(out, 262, 3, 0);          // WhiteIsZero
        entry(out, 273, 4, 8 + 2 + 9 * 12 + 4);
        entry(out, 278, 4, height);
        entry(out, 279, 4, coded.length);
        entry(out, 293, 4, 0);
        out.writeInt(0);
        out.write(coded);
        return ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void samplesCodedAsT6DecodeBackToTheSamePixels() throws Exception {
        int width = 300;
        int height = 24;
        int rowBytes = (width + 7) / 8;
        byte[] samples = new byte[rowBytes * height];
        Random random = new Random(7);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // runs of every length: short noise, long runs needing make-up codes, rows alike
                boolean white = y % 6 == 5 ? x < 70 || x > 250 : y % 3 == 0 ? random.nextInt(5) > 0 : ((x + y) / 37) % 2 == 0;
                if (white) {
                    samples[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        CompressedImageEncoder filter = new CompressedImageEncoder(ImageCompressionKind.COMPRESSED, KeyType.create(width, height, 72, 72));
        ByteArrayStream coded = filter.transform(new ByteArrayStream(samples));
        BufferedImage image = decodeAsTiff(coded.toArray(), width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean white = (samples[y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0;
                assertEquals("pixel " + x + "," + y, white ? 0xFFFFFFFF : 0xFF000000, image.getRGB(x, y));
            }
        }
    }
}
