package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;
import javax.imageio.ImageIO;
import org.junit.Test;

/** GIF images (LZW-coded colour indices) read and handed on to a PDF as an Indexed image. */
public class GifImageTest {

    private static int number(PdfObject3 value) {
        return ((PdfNumber2) value).getIntValue();
    }

    @Test
    public void decodesTheIndicesIntoAnIndexedImage() throws Exception {
        // 11 x 3 in four colours: two bits an index, three bytes a row
        BufferedImage picture = new BufferedImage(11, 3, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 11; x++) {
                picture.setRGB(x, y, x < 2 ? 0xFF0000 : y == 1 ? 0x00FF00 : x % 3 == 0 ? 0xFFFFFF : 0x0000FF);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(picture, "gif", file);

        GifImage gif = new GifImage(file.toByteArray());
        gif.save();
        PdfStream image = gif.getResource();
        assertEquals(11, number(image.get("Width")));
        assertEquals(3, number(image.get("Height")));
        assertEquals(2, number(image.get("BitsPerComponent")));
        PdfArray2 space = (PdfArray2) image.get("ColorSpace");
        assertEquals("Indexed", ((PdfName) space.get(0)).getValue());
        assertEquals(3, number(space.get(2)));
        byte[] palette = ((PdfString) space.get(3)).getBytes();

        byte[] indices = image.getRawBytes();
        if (image.get("Filter") != null) {
            Inflater inflater = new Inflater();
            inflater.setInput(indices);
            indices = new byte[9];
            assertEquals(9, inflater.inflate(indices));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 11; x++) {
                int index = indices[y * 3 + x / 4] >> (6 - 2 * (x % 4)) & 3;
                int rgb = (palette[index * 3] & 0xFF) << 16 | (palette[index * 3 + 1] & 0xFF) << 8
                        | palette[index * 3 + 2] & 0xFF;
                assertEquals("pixel " + x + "," + y, picture.getRGB(x, y) & 0xFFFFFF, rgb);
            }
        }
    }
}
