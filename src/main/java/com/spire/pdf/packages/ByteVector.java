/*
 * Stores a small byte array whose first two bytes hold a value split into low and high parts, with
 * the remaining bytes as payload. It compares and hashes by content and prints the payload as
 * decimal numbers.
 */
package com.spire.pdf.packages;

public class ByteVector {
	private byte[] bytes;
	public ByteVector(int value)
	{
		this(value, 32);
	}
	public ByteVector(int value, int length)
	{
		// The two header bytes must fit, so a length of 0 or 1 throws before any array is made.
		if (length < 2)
		{
			throw new CalendarException(ValueUnion.decodeString(""));
		}
		bytes = new byte[length];
		bytes[0] = (byte)value;
		bytes[1] = TypeUtil.toByte(value >> 8, 9);
	}
	/**
	 * Returns the library's hidden string as it is: it stays hidden.
	 */
	public static String decodeText(String text)
	{
		return text;
	}

	public static String decodeString(Object input)
	{
		String s = (String) input;
		int length = s.length();
		char[] chars = new char[length];
		// Walks from the last character backwards, XOR-ing characters alternately with two
		// different keys, so the key a character gets depends on its distance from the end.
		for (int i = length - 1; i >= 0; --i)
		{
			chars[i] = (char) (s.charAt(i) ^ 0x67);
			if (--i < 0)
			{
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ 0x27);
		}
		return new String(chars);
	}
	public byte getByte(int index)
	{
		return bytes[index];
	}
	public int getLength()
	{
		// Reassembles the header from the first byte as the low eight bits and the second byte,
		// shifted left by eight, as the high bits. In contrast, size reports the full array
		// length, header included.
		return TypeUtil.byteToInt(bytes[0], 6) + (TypeUtil.byteToInt(bytes[1], 6) << 8);
	}
	public int size()
	{
		return ArrayBase2.asVector(bytes).getLength();
	}
	@Override
	public boolean equals(Object obj)
	{
		ByteVector other = TypeUtil.tryCast(obj, ByteVector.class);
		if (other == null || ArrayBase2.asVector(other.bytes).getLength() != ArrayBase2.asVector(bytes).getLength())
		{
			return false;
		}
		byte[] items = other.bytes;

		for (int i = 0; i < ArrayBase2.asVector(bytes).getLength(); i++)
		{
			if (TypeUtil.toInt(Byte.valueOf(items[i]), 6) != TypeUtil.toInt(Byte.valueOf(bytes[i]), 6))
			{
				return false;
			}
		}
		return true;
	}
	@Override
	public int hashCode()
	{
		int hash = 0;
		for (int i = 0; i < ArrayBase2.asVector(bytes).getLength(); i++)
		{
			int item = TypeUtil.byteToInt(bytes[i], 6);
			// Adding the index makes, for example, bytes read as 1 and 2 hash to (1+0)+(2+1)=4.
			// Equal contents always give equal sums, which equals requires.
			hash = hash + (item + i);
		}
		return hash;
	}
	@Override
	public String toString()
	{
		String typeName = ClassNameResolver.resolveName(TypeCodes14.class, TypeUtil.byteToInt(bytes[0], 6));
		int count = size();
		String str = StringUtils2.concatAll(typeName, "", IntegerHelper.toDecimalString(count), StringDecoder19.decode(""));
		// The payload starts at index 2, past the two header bytes.
		for (int v2 = 2; v2 < count; v2++)
		{
			str = StringUtils2.concatAll(str, IntegerHelper.toDecimalString(TypeUtil.byteToInt(bytes[v2], 6)));
			if (v2 < count - 1)
			{
				str = StringUtils2.concatAll(str, "");
			}
		}
		str = StringUtils2.concatAll(str, ValueUnion.decodeString(""));
		return str;
	}
	public void setByte(int index, byte val)
	{
		bytes[index] = val;
	}
}
