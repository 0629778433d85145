/*
 * Each test writes a GIF with the JDK's ImageIO writer, hands its bytes to GifImage (or
 * PdfImage.fromStream), calls save and then reads back the stream from getResource. Width, Height,
 * BitsPerComponent and the Indexed ColorSpace array with its palette string are checked first. The
 * index bytes are inflated when a Filter entry is present, unpacked row by row and looked up in
 * the palette, and every pixel is compared with the source image. Packed 2-bit rows, interlacing,
 * a full LZW table, a transparent index and a truncated file are covered.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import com.spire.pdf.graphics.PdfImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.Inflater;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.Test;

/** GIF images (LZW-coded colour indices) read and handed on to a PDF as an Indexed image. */
public class GifImageTest {

    /**
     * A value that is not a PdfNumber2 fails the test with a ClassCastException rather than a
     * wrong number.
     */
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

        // In every test the resource is read only after save has been called.
        GifImage gif = new GifImage(file.toByteArray());
        gif.save();
        PdfStream image = gif.getResource();
        assertEquals(11, number(image.get("Width")));
        assertEquals(3, number(image.get("Height")));
        // Four colours take 2 bits each, so an 11-pixel row is 22 bits, rounded up to 3 bytes; 3
        // rows give the 9 bytes inflated below.
        assertEquals(2, number(image.get("BitsPerComponent")));
        PdfArray2 space = (PdfArray2) image.get("ColorSpace");
        assertEquals("Indexed", ((PdfName) space.get(0)).getValue());
        // Element 2 of an Indexed space is the highest index, 3 for four entries; element 3 holds
        // 3 bytes per entry.
        assertEquals(3, number(space.get(2)));
        byte[] palette = ((PdfString) space.get(3)).getBytes();

        byte[] indices = image.getRawBytes();
        // Without a Filter entry the raw bytes are used as the indices as they stand.
        if (image.get("Filter") != null) {
            Inflater inflater = new Inflater();
            inflater.setInput(indices);
            indices = new byte[9];
            assertEquals(9, inflater.inflate(indices));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 11; x++) {
                // Rows start on a byte boundary, so each row's last byte holds 3 indices and 2
                // padding bits. For x = 5, y = 1 this reads byte 1 * 3 + 5 / 4 = 4, shifts it
                // right by 6 - 2 = 4 and keeps 2 bits.
                int index = indices[y * 3 + x / 4] >> (6 - 2 * (x % 4)) & 3;
                // Palette bytes are masked to unsigned values and packed as 0xRRGGBB, which
                // matches getRGB with its alpha byte removed.
                int rgb = (palette[index * 3] & 0xFF) << 16 | (palette[index * 3 + 1] & 0xFF) << 8
                        | palette[index * 3 + 2] & 0xFF;
                assertEquals("pixel " + x + "," + y, picture.getRGB(x, y) & 0xFFFFFF, rgb);
            }
        }
    }

    @Test
    public void putsTheRowsOfAnInterlacedGifBackInOrder() throws Exception {
        // interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1
        BufferedImage picture = new BufferedImage(5, 11, BufferedImage.TYPE_BYTE_INDEXED);
        for (int y = 0; y < 11; y++) {
            for (int x = 0; x < 5; x++) {
                picture.setRGB(x, y, y % 3 == 0 ? 0xFF0000 : (x + y) % 2 == 0 ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // MODE_DEFAULT makes the JDK GIF writer interlace the image, so its rows are stored in the
        // four-pass order described above.
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(picture, null, null), param);
        }

        GifImage gif = new GifImage(file.toByteArray());
        gif.save();
        PdfStream image = gif.getResource();
        // Here each index fills a whole byte, so 5 x 11 pixels make the 55 bytes inflated below.
        assertEquals(8, number(image.get("BitsPerComponent")));
        byte[] palette = ((PdfString) ((PdfArray2) image.get("ColorSpace")).get(3)).getBytes();
        byte[] indices = image.getRawBytes();
        if (image.get("Filter") != null) {
            Inflater inflater = new Inflater();
            inflater.setInput(indices);
            indices = new byte[55];
            assertEquals(55, inflater.inflate(indices));
        }
        for (int y = 0; y < 11; y++) {
            for (int x = 0; x < 5; x++) {
                // With 8-bit indices no unpacking is needed: the pixel sits at y * width + x.
                int index = indices[y * 5 + x] & 0xFF;
                int rgb = (palette[index * 3] & 0xFF) << 16 | (palette[index * 3 + 1] & 0xFF) << 8 | palette[index * 3 + 2] & 0xFF;
                assertEquals("pixel " + x + "," + y, picture.getRGB(x, y) & 0xFFFFFF, rgb);
            }
        }
    }

    @Test
    public void readsOnPastAFullCodeTableAndTheClearCodeThatFollows() throws Exception {
        // 256 colours of noise: the codes grow to 12 bits, the 4096-entry table fills and the
        // writer sends a clear code, after which the codes start again at 9 bits (GIF89a appendix F)
        byte[] red = new byte[256];
        byte[] green = new byte[256];
        byte[] blue = new byte[256];
        for (int i = 0; i < 256; i++) {
            red[i] = (byte) i;
            green[i] = (byte) (i * 7);
            blue[i] = (byte) (255 - i);
        }
        BufferedImage picture = new BufferedImage(97, 83, BufferedImage.TYPE_BYTE_INDEXED,
                new IndexColorModel(8, 256, red, green, blue));
        Random noise = new Random(5);
        for (int y = 0; y < 83; y++) {
            for (int x = 0; x < 97; x++) {
                // setSample stores the random index directly in the raster, so all 256 palette
                // entries can occur without any colour matching.
                picture.getRaster().setSample(x, y, 0, noise.nextInt(256));
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(picture, "gif", file);

        GifImage gif = new GifImage(file.toByteArray());
        gif.save();
        PdfStream image = gif.getResource();
        assertEquals(8, number(image.get("BitsPerComponent")));
        byte[] palette = ((PdfString) ((PdfArray2) image.get("ColorSpace")).get(3)).getBytes();
        byte[] indices = image.getRawBytes();
        if (image.get("Filter") != null) {
            Inflater inflater = new Inflater();
            inflater.setInput(indices);
            indices = new byte[97 * 83];
            // 97 * 83 = 8051 bytes, one for each pixel.
            assertEquals(97 * 83, inflater.inflate(indices));
        }
        for (int y = 0; y < 83; y++) {
            for (int x = 0; x < 97; x++) {
                int index = indices[y * 97 + x] & 0xFF;
                int rgb = (palette[index * 3] & 0xFF) << 16 | (palette[index * 3 + 1] & 0xFF) << 8 | palette[index * 3 + 2] & 0xFF;
                assertEquals("pixel " + x + "," + y, picture.getRGB(x, y) & 0xFFFFFF, rgb);
            }
        }
    }

    @Test
    public void keysOutItsTransparentIndex() throws Exception {
        // a Graphic Control Extension's transparent index (GIF89a, 23) is left undrawn, as the JDK reads
        // it (alpha 0): the image masks that index by colour key (ISO 32000-1 8.9.6.4); the extension
        // governs only the image after it, so a second frame written without one is opaque
        byte[] rgb = {0, (byte) 255};
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            // The last argument of the first model marks index 1 as transparent; the second model
            // has no transparent index, so only the first frame gets a transparent index in its
            // Graphic Control Extension.
            for (IndexColorModel model : new IndexColorModel[] {new IndexColorModel(1, 2, rgb, rgb, rgb, 1), new IndexColorModel(1, 2, rgb, rgb, rgb)}) {
                writer.writeToSequence(new IIOImage(new BufferedImage(5, 2, BufferedImage.TYPE_BYTE_BINARY, model), null, null), null);
            }
            writer.endWriteSequence();
        }
        // The expected index comes from the JDK's own reading of the first frame, so the test does
        // not depend on which value the writer stores.
        int transparent = ((IndexColorModel) ImageIO.read(new ByteArrayInputStream(file.toByteArray())).getColorModel()).getTransparentPixel();
        PdfImage image = PdfImage.fromStream(new ByteArrayInputStream(file.toByteArray()));
        image.save();
        PdfArray2 mask = (PdfArray2) image.getResource().get("Mask");
        // A colour-key Mask is a min/max pair for each colour component; a single key index gives
        // one pair whose two bounds are equal.
        assertEquals(2, mask.size());
        assertEquals(transparent, number(mask.get(0)));
        assertEquals(transparent, number(mask.get(1)));
        GifImage second = new GifImage(file.toByteArray());
        // Frame 1 is the second frame, written with the model that has no transparent index, so
        // its image must carry no Mask.
        second.setActiveFrame(1);
        second.save();
        assertEquals(null, second.getResource().get("Mask"));
    }

    /**
     * The timeout fails the test if reading the truncated file does not finish within 20 seconds.
     */
    @Test(timeout = 20000)
    public void stopsReadingAFileThatEndsInsideItsColourTable() throws Exception {
        // a GIF cut short after one of its 256 colours: the header is read, no image follows (the JDK's
        // reader refuses the header too)
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_INDEXED), "gif", file);
        // The first 13 bytes are the 6-byte signature and the 7-byte logical screen descriptor; 3
        // more bytes keep only the first colour of the table.
        byte[] cut = Arrays.copyOf(file.toByteArray(), 13 + 3);
        // The constructor returns normally on this input and reports no frames instead of
        // throwing.
        assertEquals(0, new GifImage(cut).getFrameCount());
    }
}
