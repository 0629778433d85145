package com.spire.pdf.packages;

/**
 * A bitmap that a metafile's object record holds, as the bytes of its image: decoded from the
 * record's pixel data, or kept as the record's raw bytes.
 */
public class ByteStreamObject implements StreamObject {
    private final byte[] content;

    public ByteStreamObject(byte[] content) {
        this.content = content;
    }

    @Override
    public byte[] getContent() {
        return content;
    }
}
