package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * PNG files as an image becomes a PDF image XObject (PNG 1.2: row filters, Adam7, tRNS): the
 * samples the JDK wrote, colour and alpha apart, palette indices packed in their bit depth.
 */
public class PngImageTest {

    private static byte[] png(BufferedImage image, boolean interlaced) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setProgressiveMode(interlaced ? ImageWriteParam.MODE_DEFAULT : ImageWriteParam.MODE_DISABLED);
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        writer.dispose();
        return out.toByteArray();
    }

    private static PdfStream saved(byte[] png) {
        PdfImage image = PdfImage.fromStream(new ByteArrayInputStream(png));
        image.save();
        return image.getResource();
    }

    private static PdfStream softMask(PdfStream stream) {
        return (PdfStream) ((PdfReference2) stream.get("SMask")).dereference();
    }

    @Test
    public void rgbWithAlphaKeepsColourAndMakesASoftMask() throws Exception {
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB);
        Random random = new Random(3);
        byte[] rgb = new byte[7 * 5 * 3];
        byte[] alpha = new byte[7 * 5];
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 7; x++) {
                int argb = random.nextInt();
                image.setRGB(x, y, argb);
                int p = y * 7 + x;
                alpha[p] = (byte) (argb >>> 24);
                rgb[3 * p] = (byte) (argb >> 16);
                rgb[3 * p + 1] = (byte) (argb >> 8);
                rgb[3 * p + 2] = (byte) argb;
            }
        }
        PdfStream stream = saved(png(image, false));
        assertEquals("DeviceRGB", ((PdfName) stream.get("ColorSpace")).getValue());
        assertEquals(8, ((PdfNumber2) stream.get("BitsPerComponent")).intValue());
        assertArrayEquals(rgb, stream.getRawBytes());
        assertArrayEquals(alpha, softMask(stream).getRawBytes());
    }

    @Test
    public void interlacedGreyIsPutTogetherFromItsSevenPasses() throws Exception {
        BufferedImage image = new BufferedImage(11, 9, BufferedImage.TYPE_BYTE_GRAY);
        byte[] grey = new byte[11 * 9];
        new Random(5).nextBytes(grey);
        image.getRaster().setDataElements(0, 0, 11, 9, grey);
        PdfStream stream = saved(png(image, true));
        assertEquals("DeviceGray", ((PdfName) stream.get("ColorSpace")).getValue());
        assertArrayEquals(grey, stream.getRawBytes());
    }

    @Test
    public void twoBitPaletteKeepsPackedIndicesAndItsTransparency() throws Exception {
        byte[] r = {0, (byte) 255, 0, 10};
        byte[] g = {0, 0, (byte) 255, 20};
        byte[] b = {0, 0, 0, (byte) 255};
        byte[] a = {(byte) 255, 0, (byte) 128, (byte) 255};
        IndexColorModel model = new IndexColorModel(2, 4, r, g, b, a);
        BufferedImage image = new BufferedImage(5, 3, BufferedImage.TYPE_BYTE_BINARY, model);
        int[] indices = {0, 1, 2, 3, 1, 3, 2, 1, 0, 0, 2, 2, 3, 1, 0};
        image.getRaster().setPixels(0, 0, 5, 3, indices);
        byte[] file = png(image, false);
        PdfStream stream = saved(file);
        assertEquals(2, ((PdfNumber2) stream.get("BitsPerComponent")).intValue());
        // the writer may reorder the palette: the indices and alphas it wrote, as the JDK reads them
        BufferedImage written = ImageIO.read(new ByteArrayInputStream(file));
        IndexColorModel writtenModel = (IndexColorModel) written.getColorModel();
        int[] writtenIndices = written.getRaster().getPixels(0, 0, 5, 3, (int[]) null);
        // 5 two-bit indices a row: two bytes, the last one's low bits zero
        byte[] packed = new byte[6];
        byte[] alpha = new byte[15];
        for (int p = 0; p < 15; p++) {
            int row = p / 5;
            int column = p % 5;
            packed[row * 2 + column / 4] |= (byte) (writtenIndices[p] << (6 - 2 * (column % 4)));
            alpha[p] = (byte) writtenModel.getAlpha(writtenIndices[p]);
            assertEquals(a[indices[p]], alpha[p]);
        }
        assertArrayEquals(packed, stream.getRawBytes());
        assertArrayEquals(alpha, softMask(stream).getRawBytes());
    }
}
