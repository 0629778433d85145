package com.spire.pdf.packages;

/**
 * Writes bytes and big-endian values to an underlying stream.
 */
public class ValueWriter {
    private InputSource writer;
    private boolean flushOnClose;

    public ValueWriter(InputSource writer) {
        this(writer, true);
    }

    public ValueWriter(InputSource reader, boolean flushOnClose) {
        this.writer = reader;
        this.flushOnClose = flushOnClose;
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters with alternating keys.
     */
    public static String decodeString(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encoded.charAt(i);
            int next = i - 1;
            chars[i] = (char) (c ^ 0x55);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 8);
        }
        return new String(chars);
    }

    public void writeBytes(byte[] b) throws Exception {
        writer.write(b, 0, b.length);
    }

    public boolean isAtEnd() throws Exception{
        return this.getPosition() > (this.getSize() - 1L);
    }

    public void flushIfRequested() throws Exception{
        if (flushOnClose) {
            writer.close();
        }
    }

    public void writeShort(int v) throws Exception {
        writer.writeByte((byte) ((v & 0xffff) >> 8));
        writer.writeByte((byte) (v & 0xffff));
    }

    public void writeByte(byte b) throws Exception {
        writer.writeByte(b);
    }

    public void writeOctet(byte v) throws Exception {
        this.writer.writeByte(v);
    }

    public long getSize() throws Exception{
        return writer.getSize();
    }

    public void writeLong(long v) throws Exception{
        writer.readFrom(v,0);
    }

    public void writeUnsignedShort(int v) throws Exception{
        writer.writeByte((byte) ((v & 0xffff) >> 8));
        writer.writeByte((byte) (v & 0xffff));
    }

    public void writeIntBytes(int count, int v) throws Exception {
        for (int i = count--; i > 0; i = count--)
            writer.writeByte((byte) (v >> (i * 8)));
    }

    public long getPosition() throws Exception{
        return writer.getLength();
    }

}
