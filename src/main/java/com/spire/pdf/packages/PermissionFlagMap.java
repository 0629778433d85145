/*
 * Flag converter filled at construction with string keys for zero, the ten single bits from 1 to
 * 512, and six combined masks.
 */
package com.spire.pdf.packages;

public final class PermissionFlagMap extends FlagEnumConverter
{
	public PermissionFlagMap(Class keys, Class values)
	{
		super(keys, values);
		put("", 0L);
		put(PointCodec.decryptString(""), 1L);
		put(ConstantKeyThree.decodeString(""), 2L);
		put(PointCodec.decryptString(""), 4L);
		put(ConstantKeyThree.decodeString(""), 8L);
		put(PointCodec.decryptString(""), 16L);
		put(ConstantKeyThree.decodeString(""), 32L);
		put(PointCodec.decryptString(""), 64L);
		put(ConstantKeyThree.decodeString(""), 128L);
		put(PointCodec.decryptString(""), 256L);
		put(ConstantKeyThree.decodeString(""), 512L);
		// These are unions of the bits above: 7 = 1 | 2 | 4, 515 = 512 | 2 | 1, and 511 sets all
		// nine bits from 1 to 256.
		put(PointCodec.decryptString(""), 7L);
		put(ConstantKeyThree.decodeString(""), 515L);
		put(PointCodec.decryptString(""), 111L);
		put(ConstantKeyThree.decodeString(""), 167L);
		put(PointCodec.decryptString(""), 383L);
		put(ConstantKeyThree.decodeString(""), 511L);
	}
}
