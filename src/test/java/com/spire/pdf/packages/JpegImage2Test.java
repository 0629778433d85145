package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfImage;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;

/**
 * A JPEG's size, as a PDF image takes it from the frame header, wherever fill bytes stand before the
 * markers; the image XObject it
 * saves holds the file itself for DCTDecode (ISO 32000-1, 7.4.8 and 8.9.5).
 */
public class JpegImage2Test {

    // A 4 x 2 JPEG from the JDK's writer
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "jpeg", file);
        return file.toByteArray();
    }

    private static PdfImage read(byte[] file) {
        return PdfImage.fromStream(new ByteArrayInputStream(file));
    }

    @Test
    public void readsTheSizePastFillBytesBeforeAMarker() throws Exception {
        // T.81 B.1.1.2: any marker may be preceded by fill bytes (FF); three before each marker after SOI
        byte[] plain = jpeg();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(plain, 0, 2);
        for (int i = 2; i < plain.length; ) {
            int length = (plain[i + 1] & 255) == 0xDA ? plain.length - i : 2 + ((plain[i + 2] & 255) << 8 | plain[i + 3] & 255);
            file.write(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
            file.write(plain, i, length);
            i += length;
        }
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(file.toByteArray()));
        assertEquals(4, expected.getWidth());
        PdfImage image = read(file.toByteArray());
        assertEquals(expected.getWidth(), image.getWidth());
        assertEquals(expected.getHeight(), image.getHeight());
    }

    @Test
    public void savesTheFileItselfUnderDctDecodeWithTheColourSpaceOfItsComponents() throws Exception {
        int[] types = {BufferedImage.TYPE_BYTE_GRAY, BufferedImage.TYPE_INT_RGB};
        String[] spaces = {"DeviceGray", "DeviceRGB", "DeviceCMYK"};
        for (int t = 0; t < 3; t++) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            if (t < 2) {
                ImageIO.write(new BufferedImage(5, 3, types[t]), "jpeg", file);
            } else {
                // four components and no Adobe segment: the samples are CMYK as they stand, no Decode
                ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
                try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
                    writer.setOutput(out);
                    writer.write(new IIOImage(Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, 5, 3, 4, null), null, null));
                }
            }
            PdfImage image = read(file.toByteArray());
            image.save();

            PdfStream stream = image.getResource();
            assertEquals("Image", ((PdfName) stream.get("Subtype")).getValue());
            assertEquals(5, ((PdfNumber2) stream.get("Width")).intValue());
            assertEquals(3, ((PdfNumber2) stream.get("Height")).intValue());
            assertEquals(8, ((PdfNumber2) stream.get("BitsPerComponent")).intValue());
            assertEquals(spaces[t], ((PdfName) stream.get("ColorSpace")).getValue());
            assertEquals(null, stream.get("Decode"));
            // the filters in the order a reader undoes them: any FlateDecode, then DCTDecode last
            PdfObject3 filter = stream.get("Filter");
            PdfArray2 filters = filter instanceof PdfArray2 ? (PdfArray2) filter : new PdfArray2();
            if (filter instanceof PdfName) {
                filters.add(filter);
            }
            byte[] data = stream.getBuffer().toArray();
            for (int i = 0; i < filters.size() - 1; i++) {
                assertEquals("FlateDecode", ((PdfName) filters.get(i)).getValue());
                data = readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
            }
            assertEquals("DCTDecode", ((PdfName) filters.get(filters.size() - 1)).getValue());
            assertEquals(true, Arrays.equals(file.toByteArray(), data));
        }
    }

    private static byte[] readAll(InflaterInputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    @Test(timeout = 20000)
    public void stopsAtAFileCutInsideASegmentLength() {
        // SOI, then a DHT marker with one byte of its length: the file ends before any frame header
        PdfImage image = read(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xC4, 0});
        assertEquals(0, image.getWidth());
    }
}
