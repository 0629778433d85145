package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The common part of the image format codecs: the code of the format a codec reads and writes,
 * and the reading of the bytes of a file's header.
 */
public abstract class AbstractImageCodec {
    private int formatCode;

    public void setFormatCode(int formatCode) {
        this.formatCode = formatCode;
    }

    /** Reads the next byte of the header; a stream that ends first fails with the message and the field's name. */
    public byte readHeaderByte(String name, InputStream in, String message) throws CodecException, IOException {
        int value = in.read();
        if (value < 0) {
            throw new CodecException(message + name);
        }
        return (byte) value;
    }
}
