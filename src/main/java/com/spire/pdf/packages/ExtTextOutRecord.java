package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_EXTTEXTOUT (0x0A32): a string drawn at a point, its bytes in the code
 * page of the selected font, with options (an opaque or clipping rectangle, which then follows
 * the options) and, where the record goes on past the string, the distance from each character
 * to the next. Playing it back draws the run in the compatible graphics mode.
 */
public final class ExtTextOutRecord extends AbstractProtocolMessage {
    private static final int ETO_OPAQUE = 0x0002;
    private static final int ETO_CLIPPED = 0x0004;

    /** The run drawn: its point, options, rectangle, bytes and character offsets. */
    public final ValueKeyDecoder run = new ValueKeyDecoder();

    @Override
    public int getPosition() {
        return 0x0A32;
    }

    private boolean hasRectangle() {
        return (this.run.options & (ETO_OPAQUE | ETO_CLIPPED)) != 0;
    }

    private int stringLength() {
        return this.run.rawBytes == null ? 0 : this.run.rawBytes.length;
    }

    @Override
    public int getBodyLength() {
        int length = 8 + (hasRectangle() ? 8 : 0) + (stringLength() + 1) / 2 * 2;
        return this.run.offsets != null ? length + 2 * this.run.offsets.length : length;
    }

    /** Writes the record's parameters into the buffer and returns where they end. */
    @Override
    public int readFrom(byte[] buffer, int offset) {
        int k = offset;
        ByteCodec2.writeShort(buffer, k, (short) this.run.reference.y);
        ByteCodec2.writeShort(buffer, k + 2, (short) this.run.reference.x);
        ByteCodec2.writeShort(buffer, k + 4, (short) stringLength());
        ByteCodec2.writeShort(buffer, k + 6, (short) this.run.options);
        k += 8;
        if (hasRectangle()) {
            ByteCodec2.writeShortRect(buffer, k, this.run.bounds);
            k += 8;
        }
        int length = stringLength();
        if (length > 0) {
            System.arraycopy(this.run.rawBytes, 0, buffer, k, length);
        }
        k += (length + 1) / 2 * 2;
        if (this.run.offsets != null) {
            for (int dx : this.run.offsets) {
                ByteCodec2.writeShort(buffer, k, (short) dx);
                k += 2;
            }
        }
        return k;
    }

    /** Reads the record's parameters from the buffer, up to the end index. */
    @Override
    public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
        int k = offset;
        int y = ByteCodec2.readShort(buffer, k);
        int x = ByteCodec2.readShort(buffer, k + 2);
        int length = ByteCodec2.readShort(buffer, k + 4) & 0xFFFF;
        this.run.options = ByteCodec2.readShort(buffer, k + 6) & 0xFFFF;
        this.run.reference = new Point7(x, y);
        k += 8;
        if (hasRectangle()) {
            this.run.bounds = ByteCodec2.readShortRect(buffer, k);
            k += 8;
        }
        if (k + length > end) {
            throw new IOException("META_EXTTEXTOUT string runs past the record: " + length);
        }
        this.run.rawBytes = ValueKeyDecoder.extractBytes(buffer, k, length);
        k += (length + 1) / 2 * 2;
        if (k + 2 * length <= end) {
            int[] offsets = new int[length];
            for (int i = 0; i < length; i++) {
                offsets[i] = ByteCodec2.readShort(buffer, k + 2 * i);
            }
            this.run.offsets = offsets;
        }
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawText(context, this.run, 1, 0F, 0F);
        super.process(processor, context, index);
    }
}
