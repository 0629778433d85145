package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * The information header of a BMP file (BITMAPINFOHEADER, 40 bytes, little-endian): the size
 * of the header, width, height (negative where the rows run top down), planes, bits per pixel,
 * compression, image size, resolution in pixels per meter, and the colours used and important.
 * A longer header (a later version of the format) is read for these fields and the rest skipped.
 */
public class ImageHeader2 {
    private static final int INFO_HEADER_SIZE = 40;

    public long infoHeaderSize = INFO_HEADER_SIZE;
    public int width;
    public int height;
    public short planes = 1;
    public short bitCount;
    public long compression;
    public long imageSize;
    public int xPelsPerMeter;
    public int yPelsPerMeter;
    /** The colours used: where the header gives none, the full palette of the bit depth. */
    public int colorsUsed;
    public int colorsImportant;
    /** A reserved value, always 0; the header has no place for it. */
    public int reserved;
    /** Whether the first row stored is the top one. */
    public boolean topDown;
    /** The count of colour table entries that follow the header. */
    public int paletteSize;

    public ImageHeader2() {
    }

    /** Reads the header that follows the file header the context read. */
    public ImageHeader2(DataInput in, HeaderContext context) throws IOException {
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        infoHeaderSize = in.readUnsignedInt();
        if (infoHeaderSize < INFO_HEADER_SIZE) {
            throw new IOException("Unsupported bitmap header size: " + infoHeaderSize);
        }
        width = in.readInt();
        int storedHeight = in.readInt();
        topDown = storedHeight < 0;
        height = Math.abs(storedHeight);
        planes = in.readShort();
        bitCount = in.readShort();
        compression = in.readUnsignedInt();
        imageSize = in.readUnsignedInt();
        xPelsPerMeter = in.readInt();
        yPelsPerMeter = in.readInt();
        colorsUsed = in.readInt();
        colorsImportant = in.readInt();
        in.skipBytes((int) (infoHeaderSize - INFO_HEADER_SIZE));
        if (colorsUsed != 0) {
            paletteSize = colorsUsed;
        } else {
            paletteSize = bitCount <= 8 ? 1 << bitCount : 0;
            colorsUsed = paletteSize;
        }
    }

    /**
     * Writes the 40-byte header, little-endian. The colours used go in only for a palette image
     * (8 bits per pixel or fewer); a deeper image has no colour table and writes 0.
     */
    public void writeInfoHeader(BufferedSink output) throws IOException {
        output.writeInt(INFO_HEADER_SIZE);
        output.writeInt(width);
        output.writeInt(topDown ? -height : height);
        output.writeShort(planes);
        output.writeShort(bitCount);
        output.writeInt((int) compression);
        output.writeInt((int) imageSize);
        output.writeInt(xPelsPerMeter);
        output.writeInt(yPelsPerMeter);
        output.writeInt(bitCount <= 8 ? colorsUsed : 0);
        output.writeInt(colorsImportant);
    }
}
