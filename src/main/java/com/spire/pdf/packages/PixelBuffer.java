/*
 * Abstract fixed-size byte store. The constructor allocates depth bytes, getByte reads one by
 * index and throws when the index is out of range, and each subclass reports its own depth.
 */
package com.spire.pdf.packages;

public abstract class PixelBuffer
{

	public static final byte FLAG_ZERO = 0x00;

	public static final byte FLAG_ONE = 0x01;

	public static final byte FLAG_THREE = 0x03;

	public static final byte FLAG_TWO = 0x02;

	public byte[] data;

	/**
	 * 构造函数
	 *
	 * @param depth 字节数
	 */
	public PixelBuffer(int depth)
	{
		data = new byte[depth];
	}
	/**
	 * 获取字节
	 */

	public byte getByte(int index)
	{
		return data[index];
	}
	/**
	 * 获取深度
	 */
	public abstract int getDepth();
}
