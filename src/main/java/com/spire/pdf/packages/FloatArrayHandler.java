/*
 * Converts float values to and from bytes for a fixed-width codec. Writing accepts a single Float,
 * a float[] or a Float[] and turns each into the byte encoding. Reading returns a boxed Float when
 * the state holds one value, and a float[] otherwise.
 */
package com.spire.pdf.packages;

public class FloatArrayHandler extends FixedWidthCodec
{
    public FloatArrayHandler()
    {
        super(11, 4, CodecText.decode(""));
    }

    @Override
    public byte[] writeValue(Object value, int width) throws PackageException
    {
        byte[] buffer = null;
        if (value instanceof Float)
        {
            buffer = encodeFloat((Float)value, width);
        }
        else if (value instanceof float[])
        {
            buffer = encodeFloats((float[])value, width);
        }
        else if (value instanceof Float[])
        {
            float[] values = new float[((Float[])value).length];
            for (int i = 0; i < values.length; i++)
            {
                // Unboxing each element throws NullPointerException if the Float[] holds a null.
                values[i] = ((Float[])value)[i];
            }
            buffer = encodeFloats(values, width);
        }
        else
        {
            // Every other type reaches this branch, including null, because instanceof is false
            // for null. The message names the value and its type.
            throw new PackageException(CodecMessages.decode("") + value + CodecText.decode("")
                + DebugLog.getTypeName(value) + CodecMessages.decode(""));
        }
        return buffer;
    }

    @Override
    public Object readValue(CodecState state)
    {
        Object result = null;
        // A count of one is decoded from the state's inline value and boxed. Any other count, zero
        // included, decodes that many floats from index 0 of the bytes that extractBytes returns.
        if (state.valueCount == 1)
        {
            result = new Float(decodeFloat(label + CodecMessages.decode("") + state.tag.name + CodecText.decode(""),
                state.inlineValue, state.byteOrder));
        }
        else
        {
            float[] values = decodeFloats(label + CodecMessages.decode("") + state.tag.name + CodecText.decode(""),
                extractBytes(state), 0, state.valueCount, state.byteOrder);
            result = values;
        }
        return result;
    }

}
