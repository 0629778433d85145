package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETMAPPERFLAGS (16): whether the font mapper keeps to fonts
 * whose aspect ratio matches the device's. Fonts are matched by name here, so playing it
 * changes nothing drawn.
 */
public final class SetMapperFlagsRecord extends ByteStreamBase {
    public int flags;

    public SetMapperFlagsRecord() {
    }

    @Override
    public int available() {
        return 16;
    }

    @Override
    public int readFrom(byte[] buffer, int pos) {
        ByteCodec2.writeInt(buffer, pos, flags);
        return pos + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        flags = ByteCodec2.readInt(buffer, offset);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}
