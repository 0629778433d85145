/*
 * Appends typed values into a fixed-size byte array chosen at construction, moving one write
 * position forward. Each typed write turns the value into bytes through a converter, reverses
 * their order, and copies them at the current position. getBuffer returns the whole backing array,
 * while getLength tells how many bytes were written. Callers should therefore read only the first
 * getLength bytes.
 */
package com.spire.pdf.packages;

/*
 * Byte 支持写入各种类型数据的类。
 */
public class ByteWriter
{
    public static final int FLAG_BIT2 = 2;
    public static final int FLAG_BIT4 = 4;
    public static final int FLAG_BIT8 = 8;
    private static final float FIXED_POINT_SCALE = 16384.0F;
    private int position;
    private byte[] buffer;
    private CodePageEncoding encoder;

    public ByteWriter(int bufferSize)
    {
        encoder = CodePageEncoding.forName(LabelText.decodeString(""));
        buffer = new byte[bufferSize];
    }

    private void writeBytes(byte[] data)
    {
        if (data == null)
            throw new NullPointerException(Messages.decodeString(""));

        // The buffer never grows: a write past bufferSize makes arraycopy throw
        // IndexOutOfBoundsException, and position is left unchanged because it is advanced only
        // after the copy.
        System.arraycopy(data, 0, buffer, position, data.length);

        position += data.length;
    }

    public void writeString(String value)
    {
        if (value == null)
            throw new NullPointerException("");

        byte[] bytes = encoder.encodeString(value);

        writeBytes(bytes);
    }

    public void writeVarInt(int value) {


        byte[] data = ByteConverter2.intToBytes(value);
        ArrayUtils4.reverseBytes(data);

        writeBytes(data);
    }

    public void writeShort(short value) {
        byte[] data = ByteConverter2.shortToBytesCopy(value);
        ArrayBase2.reverseAll(ArrayBase2.asVector(data));

        writeBytes(data);
    }

    public void writeByteArray(byte[] bArr) {

        writeBytes(bArr);
    }

    public void writeInt(int value)
    {
        byte[] data = ByteConverter2.shortToBytes(value);
        ArrayBase2.reverseAll(ArrayBase2.asVector(data));
        writeBytes(data);
    }

    public void writeLong(long value) {
        byte[] data  = ByteConverter2.unsignedIntToBytes(value);
        ArrayUtils4.reverseBytes(data);
        writeBytes(data);

    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getLength() {
        return position;
    }

}
