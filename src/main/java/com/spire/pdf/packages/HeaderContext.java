package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * The 14-byte file header of a BMP file, read from where the file starts: the "BM" signature,
 * the file size, two reserved words and the offset of the pixels. It turns the input to the
 * little-endian byte order of the format, for the information header that follows.
 */
public class HeaderContext {
    public HeaderContext(DataInput in) throws IOException {
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        int b = in.readUnsignedByte();
        int m = in.readUnsignedByte();
        if (b != 'B' || m != 'M') {
            throw new IOException("Not a bitmap file");
        }
        in.readInt(); // file size
        in.readInt(); // reserved words
        in.readInt(); // offset of the pixels
    }
}
