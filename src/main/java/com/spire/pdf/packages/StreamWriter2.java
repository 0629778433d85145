package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Decodes the pixels of a region of a TIFF image whose strips are JPEG compressed: each strip that
 * holds rows of the region is read from the file, joined to the image's shared JPEG tables (when it
 * has them) and decoded as a JPEG image; its rows in the region go to the row sink.
 */
public class StreamWriter2 implements PayloadProcessor {
    private final EncodingFilter owner;
    private final PrimitiveStream stream;
    private final RowSink sink;
    private final byte[] tables;

    public StreamWriter2(EncodingFilter owner, PrimitiveStream stream, RowSink sink, byte[] tables) {
        this.owner = owner;
        this.stream = stream;
        this.sink = sink;
        this.tables = tables;
    }

    @Override
    public void process(Rectangle region) {
        TiffDirectory tiff = owner.getImageInfo();
        int height = (int) tiff.getImageLength();
        int rowsPerStrip = Math.max(1, owner.getLength());
        long[] offsets = tiff.getStripOffsets();
        long[] counts = tiff.getStripByteCounts();
        int[] pixels = new int[region.getWidth() * region.getHeight()];
        InputSource source = stream.getSource();
        for (int strip = 0; strip < offsets.length; strip++) {
            int top = strip * rowsPerStrip;
            int bottom = Math.min(top + rowsPerStrip, height);
            if (bottom <= region.getTop() || top >= region.getBottom()) {
                continue;
            }
            BufferedImage image = decodeStrip(source, offsets[strip], counts[strip]);
            for (int y = Math.max(top, region.getTop()); y < Math.min(bottom, region.getBottom()); y++) {
                int row = y - top;
                if (row >= image.getHeight()) {
                    break;
                }
                int index = (y - region.getTop()) * region.getWidth();
                for (int x = region.getLeft(); x < region.getRight(); x++, index++) {
                    if (x >= 0 && x < image.getWidth()) {
                        pixels[index] = image.getRGB(x, row);
                    }
                }
            }
        }
        sink.write(region.Clone(), pixels, region.getLocation().Clone(), new IntPoint4(region.getRight(), region.getBottom()));
    }

    private BufferedImage decodeStrip(InputSource source, long offset, long length) {
        byte[] data = new byte[(int) length];
        source.setPosition(offset);
        int done = 0;
        while (done < data.length) {
            int n = source.read(data, done, data.length - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(joinTables(data, done)));
            if (image == null) {
                throw new PdfErrorException("strip at " + offset + " is not JPEG data");
            }
            return image;
        } catch (IOException e) {
            throw new PdfErrorException("strip at " + offset + " can't be decoded: " + e.getMessage());
        }
    }

    // The shared tables stream ends with an end-of-image marker and each strip starts with a
    // start-of-image marker: the one goes without the first, the other without the second.
    private byte[] joinTables(byte[] strip, int length) {
        if (tables == null || tables.length < 4 || length < 2) {
            return length == strip.length ? strip : java.util.Arrays.copyOf(strip, length);
        }
        int head = tables.length;
        if ((tables[head - 2] & 0xff) == 0xFF && (tables[head - 1] & 0xff) == 0xD9) {
            head -= 2;
        }
        int skip = (strip[0] & 0xff) == 0xFF && (strip[1] & 0xff) == 0xD8 ? 2 : 0;
        byte[] joined = new byte[head + length - skip];
        System.arraycopy(tables, 0, joined, 0, head);
        System.arraycopy(strip, skip, joined, head, length - skip);
        return joined;
    }
}
