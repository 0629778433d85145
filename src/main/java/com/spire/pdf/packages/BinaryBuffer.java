/*
 * Declares a byte buffer whose data can be set, read back with an addZero flag, and reached as a
 * stream object.
 */
package com.spire.pdf.packages;

/**
 * Binary buffer
 */
public interface BinaryBuffer
{
	FieldInfo2 getStream();
	void setData(byte[] data);
	byte[] getData(boolean addZero);
}
