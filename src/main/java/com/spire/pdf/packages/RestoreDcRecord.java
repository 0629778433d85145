package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that restores a drawing state saved before: its one value
 * says which, a negative one counting back from the latest.
 */
public final class RestoreDcRecord extends AbstractProtocolMessage {
    public short value;

    @Override
    public int getPosition() {
        return 295;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, value);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        value = ByteCodec2.readShort(buffer, offset);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.restoreState(value);
        super.process(processor, context, index);
    }
}
