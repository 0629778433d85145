package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_CREATEPATTERNBRUSH (0x01F9): a brush that tiles a device-dependent
 * bitmap. Its body is the bitmap's header (type, width, height, bytes per row, planes, bits per
 * pixel, and four unused bytes), 18 reserved bytes and the rows of the pattern, top row first,
 * each padded to a word. Played, the brush takes the first free slot of the player's object table.
 * The pattern is read as a device-independent bitmap: monochrome patterns as black (0) and white
 * (1), 24- and 32-bit patterns as they stand; a pattern of another depth has no image.
 */
public final class CreatePatternBrushRecord extends AbstractProtocolMessage {
    private static final int BITMAP_HEADER = 14;
    private static final int PATTERN_OFFSET = BITMAP_HEADER + 18;
    private static final int INFO_HEADER = 40;

    /** The body as read, written back unchanged. */
    public byte[] body = new byte[PATTERN_OFFSET];
    public BmpImage2 payload = new BmpImage2();

    @Override
    public int getPosition() {
        return 505;
    }

    @Override
    public int getBodyLength() {
        return this.body.length;
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        System.arraycopy(this.body, 0, buf, offset, this.body.length);
        return offset + this.body.length;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws PdfException9, IOException {
        this.body = new byte[length];
        System.arraycopy(data, offset, this.body, 0, length);
        byte[] dib = toDib(this.body);
        if (dib != null) {
            this.payload.setFromBytes(dib, 0, dib.length, false);
        }
    }

    // The pattern as a bottom-up device-independent bitmap, or null where it can't be one.
    private static byte[] toDib(byte[] body) {
        if (body.length < PATTERN_OFFSET) {
            return null;
        }
        int width = ByteCodec2.readShort(body, 2);
        int height = ByteCodec2.readShort(body, 4);
        int rowBytes = ByteCodec2.readShort(body, 6) & 0xFFFF;
        int bitsPixel = body[9] & 0xFF;
        if (width <= 0 || height <= 0 || (bitsPixel != 1 && bitsPixel != 24 && bitsPixel != 32)
                || body.length < PATTERN_OFFSET + rowBytes * height) {
            return null;
        }
        int paletteSize = bitsPixel == 1 ? 8 : 0;
        int stride = (width * bitsPixel + 31) / 32 * 4;
        byte[] dib = new byte[INFO_HEADER + paletteSize + stride * height];
        ByteCodec2.writeInt(dib, 0, INFO_HEADER);
        ByteCodec2.writeInt(dib, 4, width);
        ByteCodec2.writeInt(dib, 8, height);
        ByteCodec2.writeShort(dib, 12, (short) 1);
        ByteCodec2.writeShort(dib, 14, (short) bitsPixel);
        ByteCodec2.writeInt(dib, 20, stride * height);
        if (paletteSize > 0) {
            // entry 1 white (blue, green, red, reserved); entry 0 stays black
            dib[INFO_HEADER + 4] = (byte) 0xFF;
            dib[INFO_HEADER + 5] = (byte) 0xFF;
            dib[INFO_HEADER + 6] = (byte) 0xFF;
        }
        int copied = Math.min(rowBytes, stride);
        for (int row = 0; row < height; row++) {
            System.arraycopy(body, PATTERN_OFFSET + row * rowBytes, dib,
                    INFO_HEADER + paletteSize + (height - 1 - row) * stride, copied);
        }
        return dib;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.addObjectSlot(new CachedPaintHandler(this.payload.image));
        super.process(processor, context, index);
    }
}
