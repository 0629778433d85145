package com.spire.pdf.packages;

/**
 * A four-byte field of a file header, kept as its raw bytes: written back as
 * it was read, and shown in hexadecimal.
 */
public class HeaderBlock {

    /** The size of the field in bytes. */
    public static final int SIZE = 4;

    private final byte[] data = new byte[SIZE];

    /** Reads the field from the buffer at the offset. */
    public HeaderBlock(byte[] buffer, int offset) {
        System.arraycopy(buffer, offset, this.data, 0, SIZE);
    }

    public void writeTo(FileStream stream) {
        stream.write(this.data, 0, SIZE);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(SIZE * 2);
        for (byte b : this.data) {
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }
}
