package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_TEXTOUT (0x0521): a string drawn at a point, its length first, then
 * its bytes (padded to a whole number of words), then the y and the x of the point. Playing it
 * back draws the string as META_EXTTEXTOUT does one without options.
 */
public final class TextOutRecord extends AbstractProtocolMessage {
    public TextRun text;

    @Override
    public int getPosition() {
        return 0x0521;
    }

    private int stringLength() {
        return this.text == null || this.text.bytes == null ? 0 : this.text.bytes.length;
    }

    /** The length padded to a whole number of 16-bit words. */
    private static int wordPadded(int length) {
        return (length + 1) / 2 * 2;
    }

    @Override
    public int getBodyLength() {
        return 2 + wordPadded(stringLength()) + 4;
    }

    /** Writes the record's parameters into the buffer and returns where they end. */
    @Override
    public int readFrom(byte[] buffer, int offset) {
        int length = stringLength();
        int k = offset;
        ByteCodec2.writeShort(buffer, k, (short) length);
        k += 2;
        if (length > 0) {
            System.arraycopy(this.text.bytes, 0, buffer, k, length);
        }
        k += wordPadded(length);
        ByteCodec2.writeShort(buffer, k, (short) this.text.position.y);
        ByteCodec2.writeShort(buffer, k + 2, (short) this.text.position.x);
        return k + 4;
    }

    /** Reads the record's parameters from the buffer, up to the end index. */
    @Override
    public void write(byte[] buffer, int offset, int end) throws PdfException9, IOException {
        int k = offset;
        int length = ByteCodec2.readShort(buffer, k) & 0xFFFF;
        k += 2;
        if (k + wordPadded(length) + 4 > end) {
            throw new IOException("META_TEXTOUT string runs past the record: " + length);
        }
        this.text = new TextRun();
        this.text.bytes = ValueKeyDecoder.extractBytes(buffer, k, length);
        k += wordPadded(length);
        int y = ByteCodec2.readShort(buffer, k);
        int x = ByteCodec2.readShort(buffer, k + 2);
        this.text.position = new Point7(x, y);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        ValueKeyDecoder run = new ValueKeyDecoder();
        run.rawBytes = this.text.bytes;
        run.reference = this.text.position;
        processor.drawText(context, run, 1, 0F, 0F);
        super.process(processor, context, index);
    }
}
