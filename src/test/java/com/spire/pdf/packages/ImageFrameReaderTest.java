package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * A GIF file read into an image as ImageEncoder.read reads one (Image2.fromFile, PdfBitmap4.readImage): the GIF
 * reader makes an image of the logical screen's width and height and gives each pixel the colour the JDK's reader
 * gives it, for a single image and for a file of two images without control extensions, which are drawn in turn on
 * the one screen (GIF89a 23: a control extension governs only the image after it), so the second covers the first.
 */
public class ImageFrameReaderTest {

    // Writes the frames as one GIF file with the JDK, each 19 x 7 pixels of the colour the pattern gives
    private static byte[] gif(int frames) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int f = 0; f < frames; f++) {
                BufferedImage frame = new BufferedImage(19, 7, BufferedImage.TYPE_BYTE_INDEXED);
                for (int y = 0; y < 7; y++) {
                    for (int x = 0; x < 19; x++) {
                        frame.setRGB(x, y, f == 0 ? (x < 10 ? 0xFF0000 : 0x0000FF) + y * 0x2000 : 0x00FF00);
                    }
                }
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            writer.endWriteSequence();
        }
        return file.toByteArray();
    }

    @Test
    public void aGifWiderThanHighReadsAsTheJdkReadsIt() throws Exception {
        for (int frames = 1; frames <= 2; frames++) {
            byte[] file = gif(frames);
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(file)));
            BufferedImage expected = reader.read(frames - 1);
            Image image = ImageEncoder.read(new ByteArrayInputStream(file));
            assertEquals(19, image.getWidth());
            assertEquals(7, image.getHeight());
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 19; x++) {
                    assertEquals(frames + " frames (" + x + ", " + y + ")", expected.getRGB(x, y), image.getRGB(x, y));
                }
            }
        }
    }
}
