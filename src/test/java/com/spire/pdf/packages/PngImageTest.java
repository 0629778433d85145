/*
 * Checks how PdfImage turns PNG files into image XObject streams by comparing the saved stream's
 * raw bytes and entries with samples worked out by other means. Files come either from the JDK's
 * PNG writer through png, which can ask for Adam7 interlacing, or are built chunk by chunk through
 * file and chunk, so a test can fix the filter types, bit depth and tRNS exactly. saved reads a
 * file into a PdfImage, saves it and returns its resource stream, and softMask follows that
 * stream's SMask reference to the alpha stream. Where the writer's choices are not fixed, the
 * expected bytes come from what ImageIO reads back from the same file.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * PNG files as an image becomes a PDF image XObject (PNG 1.2: row filters, Adam7, tRNS, image data
 * over several IDAT chunks): the
 * samples the JDK wrote, colour and alpha apart, palette indices packed in their bit depth.
 */
public class PngImageTest {

    /**
     * Encodes with the first PNG writer ImageIO offers; MODE_DEFAULT asks it for an interlaced
     * file and MODE_DISABLED for a plain one, and the output stream is closed before the bytes are
     * taken so everything written has been flushed.
     */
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

    /**
     * Runs the conversion under test: the image is read from the PNG bytes and saved, and the
     * stream the tests inspect is the resource that save leaves.
     */
    private static PdfStream saved(byte[] png) {
        PdfImage image = PdfImage.fromStream(new ByteArrayInputStream(png));
        image.save();
        return image.getResource();
    }

    /**
     * SMask holds a reference, so it is dereferenced to reach the alpha stream; a missing or
     * differently typed entry makes the calling test fail with an exception.
     */
    private static PdfStream softMask(PdfStream stream) {
        return (PdfStream) ((PdfReference2) stream.get("SMask")).dereference();
    }

    @Test
    public void rgbWithAlphaKeepsColourAndMakesASoftMask() throws Exception {
        BufferedImage image = new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB);
        // Seeded so every run draws the same pixels; each pixel's top byte goes to alpha and the
        // next three to rgb as R, G, B, the layout expected of DeviceRGB at 8 bits and of its soft
        // mask.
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
        // The samples in plain row order, with no PNG filter bytes: 7 x 5 pixels give 105 colour
        // bytes here and 35 bytes in the soft mask.
        assertArrayEquals(rgb, stream.getRawBytes());
        assertArrayEquals(alpha, softMask(stream).getRawBytes());
    }

    @Test
    public void interlacedGreyIsPutTogetherFromItsSevenPasses() throws Exception {
        // A size that is no multiple of 8, so several Adam7 passes cover only part of a row and
        // their pixels must be put back at the right places.
        BufferedImage image = new BufferedImage(11, 9, BufferedImage.TYPE_BYTE_GRAY);
        byte[] grey = new byte[11 * 9];
        new Random(5).nextBytes(grey);
        image.getRaster().setDataElements(0, 0, 11, 9, grey);
        // Interlacing only changes the order of pixels inside the file, so the stream must still
        // hold the rows in plain order.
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
        // Four entries at 2 bits; entry 1 is fully transparent and entry 2 half, so the soft mask
        // has more than one value to check.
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
            // Column c lands in byte c / 4 of its row, highest bits first: column 0 shifts by 6
            // into bits 7-6, column 3 by 0 into bits 1-0, and column 4 starts the row's second
            // byte again at bits 7-6.
            packed[row * 2 + column / 4] |= (byte) (writtenIndices[p] << (6 - 2 * (column % 4)));
            alpha[p] = (byte) writtenModel.getAlpha(writtenIndices[p]);
            // Whatever palette order the writer chose, each pixel's alpha must equal the alpha the
            // original palette gave its index.
            assertEquals(a[indices[p]], alpha[p]);
        }
        assertArrayEquals(packed, stream.getRawBytes());
        assertArrayEquals(alpha, softMask(stream).getRawBytes());
    }

    @Test
    public void interlacedFourBitIndicesArePackedBackIntoTheirRows() throws Exception {
        // 13 x 7: every Adam7 pass a part row, each pixel put back at its own half of a byte
        byte[] r = new byte[16];
        byte[] g = new byte[16];
        for (int i = 0; i < 16; i++) {
            r[i] = (byte) (i * 16);
            g[i] = (byte) (255 - i * 16);
        }
        // Sixteen entries at 4 bits; blue reuses the red array, which only shapes the colours and
        // not the indices checked.
        BufferedImage image = new BufferedImage(13, 7, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(4, 16, r, g, r));
        int[] indices = new int[13 * 7];
        Random random = new Random(11);
        byte[] packed = new byte[7 * 7];
        for (int p = 0; p < indices.length; p++) {
            indices[p] = random.nextInt(16);
            // Thirteen nibbles make seven bytes a row and an even column takes the high nibble: p
            // = 14 is row 1, column 1, so byte 1 * 7 + 0 = 7, low nibble.
            packed[p / 13 * 7 + p % 13 / 2] |= (byte) (indices[p] << (p % 13 % 2 == 0 ? 4 : 0));
        }
        image.getRaster().setPixels(0, 0, 13, 7, indices);
        byte[] file = png(image, true);
        // Reading the file back first shows it really holds these indices, so a mismatch below
        // lies in the conversion.
        assertArrayEquals(indices, ImageIO.read(new ByteArrayInputStream(file)).getRaster().getPixels(0, 0, 13, 7, (int[]) null));
        PdfStream stream = saved(file);
        assertEquals(4, ((PdfNumber2) stream.get("BitsPerComponent")).intValue());
        assertArrayEquals(packed, stream.getRawBytes());
    }

    /**
     * One PNG chunk: the data length as a big-endian int, the four-character type, the data, then
     * a CRC-32 taken over type and data together but not the length.
     */
    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes("ISO-8859-1"), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.writeInt(data.length);
        out.write(typed);
        out.writeInt((int) crc.getValue());
    }

    // a PNG file of the header, tRNS where given, and the filtered rows deflated in one IDAT
    private static byte[] file(byte[] header, byte[] transparency, byte[] filtered) throws Exception {
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(idat)) {
            deflater.write(filtered);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        // The eight-byte PNG signature; IHDR comes first and IEND last, with tRNS ahead of IDAT.
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", header);
        if (transparency != null) {
            chunk(out, "tRNS", transparency);
        }
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return file.toByteArray();
    }

    @Test
    public void sixteenBitRgbUndoesEachRowFilterAndKeysOutItsTransparentColour() throws Exception {
        // 3 x 5 pixels of 16-bit RGB (6 bytes a pixel), row i under filter type i (PNG 1.2, 6)
        byte[] filtered = new byte[5 * (1 + 3 * 6)];
        // Random bytes are fit input for every filter type, since undoing a filter adds modulo
        // 256; only each row's first byte, at row * 19, is then set to its filter type 0 to 4.
        new Random(7).nextBytes(filtered);
        for (int row = 0; row < 5; row++) {
            filtered[row * 19] = (byte) row;
        }
        // IHDR: width 3, height 5, bit depth 16, colour type 2 (RGB), compression, filter and
        // interlace 0; tRNS gives the key colour 0x0102, 0x0304, 0x0506.
        byte[] png = file(new byte[] {0, 0, 0, 3, 0, 0, 0, 5, 16, 2, 0, 0, 0}, new byte[] {1, 2, 3, 4, 5, 6}, filtered);

        int[] samples = ImageIO.read(new ByteArrayInputStream(png)).getRaster().getPixels(0, 0, 3, 5, (int[]) null);
        // ImageIO may add an alpha band for the tRNS colour, so the band count is derived from the
        // sample count and only the first three bands are used, each 16-bit sample stored high
        // byte first.
        int bands = samples.length / 15;
        byte[] expected = new byte[15 * 6];
        for (int p = 0; p < 15; p++) {
            for (int ch = 0; ch < 3; ch++) {
                expected[p * 6 + 2 * ch] = (byte) (samples[p * bands + ch] >> 8);
                expected[p * 6 + 2 * ch + 1] = (byte) samples[p * bands + ch];
            }
        }
        PdfStream stream = saved(png);
        assertEquals(16, ((PdfNumber2) stream.get("BitsPerComponent")).intValue());
        assertArrayEquals(expected, stream.getRawBytes());
        // the tRNS colour as a colour-key mask: each component's range, a single value (PDF 8.9.6.4)
        PdfArray2 mask = (PdfArray2) stream.get("Mask");
        // Each component's key appears twice, as the minimum and the maximum of its range.
        int[] key = {0x0102, 0x0102, 0x0304, 0x0304, 0x0506, 0x0506};
        assertEquals(key.length, mask.size());
        for (int i = 0; i < key.length; i++) {
            assertEquals(key[i], ((PdfNumber2) mask.getItem(i)).intValue());
        }
    }

    @Test
    public void paethRowsBreakTiesInTheOrderTheSpecGives() throws Exception {
        // 4 x 2 grey, the second row under filter type 4 (PNG 1.2, 6.6): at column 1 a and c lie
        // as near as each other (a goes first), at column 3 b and c do (b goes first)
        byte[] filtered = {0, 10, 11, 10, 8, 4, (byte) 0xFE, 0, 3, (byte) 0xFD};
        // IHDR: 4 x 2, 8-bit greyscale, not interlaced, and no tRNS.
        byte[] png = file(new byte[] {0, 0, 0, 4, 0, 0, 0, 2, 8, 0, 0, 0, 0}, null, filtered);
        int[] samples = ImageIO.read(new ByteArrayInputStream(png)).getRaster().getPixels(0, 0, 4, 2, (int[]) null);
        // Column 0 takes up: 10 + 0xFE = 8 modulo 256. At column 1 a = 8, b = 11, c = 10, so p = 9
        // and distances 1, 2, 1 pick a: 8 + 0. At column 3 a = 11, b = 8, c = 10, p = 9, distances
        // 2, 1, 1 pick b: 8 + 0xFD = 5 modulo 256.
        assertArrayEquals(new int[] {10, 11, 10, 8, 8, 8, 11, 5}, samples);
        assertArrayEquals(new byte[] {10, 11, 10, 8, 8, 8, 11, 5}, saved(png).getRawBytes());
    }

    @Test
    public void imageDataSplitOverSeveralIdatChunksIsReadAsOneStream() throws Exception {
        // PNG 1.2, 4.1.3: the image data is the concatenation of all IDAT chunks' contents
        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(5);
        byte[] rgb = new byte[128 * 128 * 3];
        for (int p = 0; p < 128 * 128; p++) {
            // Random 24-bit colours hardly compress, which makes the written image data large
            // enough to be split over more than one IDAT chunk.
            int pixel = random.nextInt(0x1000000);
            image.setRGB(p % 128, p / 128, pixel);
            rgb[3 * p] = (byte) (pixel >> 16);
            rgb[3 * p + 1] = (byte) (pixel >> 8);
            rgb[3 * p + 2] = (byte) pixel;
        }
        byte[] file = png(image, false);
        int chunks = 0;
        // Walks the chunks after the 8-byte signature: each spans its big-endian data length plus
        // 12 bytes of length, type and CRC, and its type starts 4 bytes in.
        for (int at = 8; at < file.length; at += 12 + ((file[at] & 255) << 24 | (file[at + 1] & 255) << 16 | (file[at + 2] & 255) << 8 | file[at + 3] & 255)) {
            chunks += new String(file, at + 4, 4, "US-ASCII").equals("IDAT") ? 1 : 0;
        }
        // Guards the test's premise; with a single IDAT the joining of chunk contents would go
        // unchecked.
        assertEquals(true, chunks > 1);
        assertArrayEquals(rgb, saved(file).getRawBytes());
    }
}
