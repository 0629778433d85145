/*
 * Keeps the record's single 16-bit value: readFrom puts it into a buffer, and write takes it back
 * from raw data.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/** The metafile record that sets the mapping mode (function 0x0103), whose body is the mode. */
public class FlagsObjectValue extends AbstractProtocolMessage {
    public short value;

    public FlagsObjectValue() {
    }

    public FlagsObjectValue(short value) {
        this.value = value;
    }

    @Override
    public int readFrom(byte[] buf, int offset) {
        // Returns the offset just past the two bytes written, where the next field starts.
        ByteCodec2.writeShort(buf, offset, this.value);
        return offset + 2;
    }

    @Override
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        // Only two bytes at startOffset are read; dataLength is not used.
        this.value = ByteCodec2.readShort(rawData, startOffset);
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int getPosition() {
        return CODE_259;
    }
}
