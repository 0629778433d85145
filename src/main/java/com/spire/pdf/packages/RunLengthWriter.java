package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The stream the RunLengthDecode filter of the PDF output writes through: each write is
 * run-length encoded (runs of a repeated byte and literal stretches, at most 128 bytes each, as
 * PackBits does) and closed with the end-of-data byte 128, so that it makes one complete stream.
 */
public class RunLengthWriter extends FilterDecoder {

    public RunLengthWriter(InputSource target) {
        super(target);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        byte[] data = new byte[count];
        System.arraycopy(buffer, offset, data, 0, count);
        byte[] encoded;
        try {
            encoded = new PackBitsCodec().compress(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.delegate.write(encoded, 0, encoded.length);
        this.delegate.writeByte((byte) 128);
    }

    @Override
    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }
}
