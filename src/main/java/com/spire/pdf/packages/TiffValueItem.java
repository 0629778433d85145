package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A value of a TIFF directory entry that is written apart from the entry, as its bytes stand:
 * the entry holds the offset the value is given once the file is laid out.
 */
public class TiffValueItem extends AbstractOperator {
    private final String name;
    private final byte[] data;

    public TiffValueItem(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The length of the value in bytes. */
    @Override
    public int getOpcode() {
        return data.length;
    }

    /** Replaces the bytes with others of the same length. */
    public void setData(byte[] bytes) {
        if (bytes.length != data.length) {
            throw new IllegalArgumentException("The new value of " + name + " has another length.");
        }
        System.arraycopy(bytes, 0, data, 0, bytes.length);
    }

    @Override
    public void writeTo(EndianOutputStream os) throws IOException {
        os.writeRaw(data);
    }
}
