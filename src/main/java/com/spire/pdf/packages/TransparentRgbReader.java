/*
 * Reads three shorts from the given bytes as the red, green and blue of a transparent color, and
 * packs the low byte of each into a 24-bit value. readBytes then maps any pixel whose low 24 bits
 * match that value to 0.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 读取透明色的 RGB 分量; 像素值与透明色相同时返回 0
 */
public class TransparentRgbReader extends ByteSource {
	private final int red;

	private final int green;

	private final int blue;

	private final int transparentValue;

	public TransparentRgbReader(byte[] b) throws CodecException, IOException {
		super(b);

		// A separate stream over the same array, so the three shorts are read from its start.
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				b);
        this.red = this.readShort(XorStringDecoder.decode("") , byteArrayInputStream ,NestedIllegalStateException.decodeText(""));
        this.green = this.readShort(XorStringDecoder.decode("") , byteArrayInputStream ,NestedIllegalStateException.decodeText(""));
        this.blue = this.readShort(XorStringDecoder.decode("") , byteArrayInputStream ,NestedIllegalStateException.decodeText(""));

        // Only the low 8 bits of each component are kept. For example, red 255, green 0 and blue 0
        // pack to 0xFF0000, and a red of 0x0102 contributes only 0x02.
        this.transparentValue = ((red&0xFF)<<16)|((green&0xFF)<<8)|((blue&0xFF)<<0);
	}


	/**
	 * @param data
	 * @param byteLen
	 * @return data or 0
	 * @throws CodecException
	 * @throws IOException
	 */
	@Override
	public int readBytes(int data, int byteLen) throws CodecException,
			IOException {

		// Only the low 24 bits are compared, so 0xFFFF0000 matches a transparent value of
		// 0xFF0000.
		if ((0xff_ff_ff & data) == this.transparentValue)
			return 0;
		return data;
	}

}
