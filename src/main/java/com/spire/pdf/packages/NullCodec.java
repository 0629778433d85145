package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The codec of the double field type (type 12): eight-byte IEEE floating point values, in the
 * file's byte order. Eight bytes never fit inline, so the values are read from the external
 * buffer.
 */
public class NullCodec extends FixedWidthCodec
{
    /** The byte order of big-endian (Motorola) files. */
    private static final int BIG_ENDIAN = 77;

    public NullCodec()
    {
        super(12, 8, CodecText.decode(""));
    }

    @Override
    public byte[] writeValue(Object value, int byteOrder) throws PackageException
    {
        double[] values;
        if (value instanceof Double)
        {
            values = new double[] {((Double) value).doubleValue()};
        }
        else if (value instanceof double[])
        {
            values = (double[]) value;
        }
        else
        {
            throw new PackageException(CodecMessages.decode("") + value + CodecText.decode("")
                + DebugLog.getTypeName(value) + CodecMessages.decode(""));
        }
        ByteBuffer buffer = order(ByteBuffer.allocate(values.length * 8), byteOrder);
        for (double v : values)
        {
            buffer.putDouble(v);
        }
        return buffer.array();
    }

    @Override
    public Object readValue(CodecState state)
    {
        ByteBuffer buffer = order(ByteBuffer.wrap(extractBytes(state)), state.byteOrder);
        if (state.valueCount == 1)
        {
            return Double.valueOf(buffer.getDouble());
        }
        double[] values = new double[state.valueCount];
        for (int i = 0; i < values.length; i++)
        {
            values[i] = buffer.getDouble();
        }
        return values;
    }

    private static ByteBuffer order(ByteBuffer buffer, int byteOrder)
    {
        return buffer.order(byteOrder == BIG_ENDIAN ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }
}
