package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that sets the extra space put between the characters of
 * the text drawn after it.
 */
public final class SetTextCharExtraRecord extends AbstractProtocolMessage {
    private short charExtra;

    @Override
    public int getPosition() {
        return 264;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, charExtra);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        charExtra = ByteCodec2.readShort(buffer, offset);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setWordSpacing(charExtra);
        super.process(processor, context, index);
    }
}
