/*
 * Converts between 4-byte integers and Java values through FixedWidthCodec. Reading gives a boxed
 * Integer for a single value and an array otherwise, and writing accepts either form.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes 4-byte integer values, single or as arrays.
 */
public class IntegerArrayConverter extends FixedWidthCodec
{
	public IntegerArrayConverter(int kind, String name)
	{
		super(kind, 4, name);
	}

	@Override
	public Object readValue(CodecState pa)
	{
		// A count of exactly 1 is read in place at pa.offset. Any other count copies the bytes out
		// with extractBytes and reads count values starting at index 0.
		if (pa.count == 1)
		{
			return new Integer(this.readInt(label + StringDecoderB3.decodeString("") + pa.context.name + SignatureMessages.decodeString(""), pa.offset, pa.flags));
		}

		return this.readArray(label + StringDecoderB3.decodeString("") + pa.context.name + SignatureMessages.decodeString(""), this.extractBytes(pa), 0, pa.count, pa.flags);
	}
	
	@Override
	public byte[] writeValue(Object value, int flags) throws PackageException
    {
        int i = 0;

        // Integer, int[] and Integer[] are each turned into an int[] before encodeInts. A null
        // element in an Integer[] fails when it is unboxed. A null value or any other type falls
        // through to the PackageException.
        if (value instanceof Integer)
        {
        	byte[] result = encodeInts(new int[] { (Integer)value }, flags);
        	return result;
        }
        else if (value instanceof int[])
        {
        	byte[] result = encodeInts((int[])value, flags);
        	return result;
        }
        else if (value instanceof Integer[])
        {
            Integer[] nums = (Integer[]) value;

            int[] array = new int[nums.length];
            for (i = 0; i < array.length; i++)
            {
                array[i] = nums[i];
            }

            byte[] result = encodeInts(array, flags);
            return result;
        }
        
        throw new PackageException(StringDecoderB3.decodeString("") + value + SignatureMessages.decodeString("") + DebugLog.describe(value) + StringDecoderB3.decodeString(""));
    }
}
