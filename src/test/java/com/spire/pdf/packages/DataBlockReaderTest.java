package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A metafile brush whose pattern is the rest of its record, a bare device-independent bitmap
 * (DataBlockReader.loadRaw, as ContentStreamParser2 reads it after the record's style and colour usage),
 * becomes the BMP file its brush draws; the JDK reads that file back pixel for pixel. A brush whose
 * record holds a whole image file (readBytes) takes the rest of the record as that file.
 */
public class DataBlockReaderTest {

    @Test
    public void theRestOfTheRecordIsTheBrushBitmap() throws Exception {
        BufferedImage picture = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, 0xFF0000);
        picture.setRGB(2, 1, 0x00FF00);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(picture, "bmp", file);
        byte[] bmp = file.toByteArray();
        // the record: the style and colour usage the parser takes first, then the DIB (the BMP file less its 14-byte header)
        byte[] record = new byte[4 + bmp.length - 14];
        System.arraycopy(bmp, 14, record, 4, bmp.length - 14);

        BinaryTableReader reader = new BinaryTableReader(new ByteArrayStream(record));
        reader.readInt();
        DataBlockReader brush = new DataBlockReader();
        brush.loadRaw(reader);

        byte[] drawn = ((AlphaEffect) brush.createDecoder(null)).getImageData();
        assertEquals(bmp.length, drawn.length);
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(drawn));
        assertEquals(Arrays.toString(picture.getRGB(0, 0, 3, 2, null, 0, 3)),
                Arrays.toString(back.getRGB(0, 0, 3, 2, null, 0, 3)));
    }

    @Test
    public void theRestOfTheRecordIsTheBrushImageFile() throws Exception {
        byte[] record = {9, 9, 9, 'B', 'M', 1, 2, 3};
        BinaryTableReader reader = new BinaryTableReader(new ByteArrayStream(record));
        reader.readBytes(3);
        DataBlockReader brush = new DataBlockReader();
        brush.readBytes(reader);
        assertEquals("[66, 77, 1, 2, 3]", Arrays.toString(((AlphaEffect) brush.createDecoder(null)).getImageData()));
    }
}
