/*
 * Converts between bytes and hexadecimal text: toHex writes two uppercase ASCII digits per byte,
 * and fromHex turns digit pairs back into bytes using hexDigitValue and isWhitespace, stopping at
 * the input end or the first '>'.
 */
package com.spire.pdf.packages;

/**
 * 表示二进制数据与HexString之间的相互转换表达方式的类。
 */
public class HexCodec2 {

	/**
	 * 获取十六进制字符对应的数值，不是十六进制字符时返回-1。
	 * 
	 * @param value 字符编码。
	 */
	public int hexDigitValue(int value) {
		// For example 'c' (99) gives 99 - 97 + 10 = 12; any code that is not a hex digit yields
		// -1.
		if (value >= '0' && value <= '9') {
			return value - '0';
		}
		if (value >= 'A' && value <= 'F') {
			return (value - 'A') + 10;
		}

		if (value >= 'a' && value <= 'f') {
			return (value - 'a') + 10;
		}

		return -1;
	}

	/**
	 * 将二进制数组转换为HexString数据。
	 */
	public byte[] toHex(byte[] data) {

		if (data == null) {
			throw new NullPointerException("data");
		}

		byte[] destinationArray = new byte[data.length * 2];
		int num = 0;
		int nextIndex = 0;
		while (nextIndex < data.length) {
			byte num2 = data[nextIndex];
			int num3 = (num2 & 0xff) >> 4;
			// 0x30 is '0' and 0x37 + 10 is 'A', so byte 0xAF gives 'A' (0x37 + 10) then 'F' (0x37
			// + 15).
			destinationArray[num++] = (byte) ((num3 < 10 ? 0x30 : 0x37) + num3);
			num3 = num2 & 15;
			destinationArray[num++] = (byte) ((num3 < 10 ? 0x30 : 0x37) + num3);
			nextIndex++;
		}
		return destinationArray;
	}

	/**
	 * 将HexString数据转换为二进制数组，忽略空白字符，遇到'>'时结束。
	 */
	public byte[] fromHex(byte[] data, PdfObject3 pobJect3) throws Exception {
		if (data == null) {
			throw new NullPointerException("data");
		}

		ByteArrayStream stream = new ByteArrayStream();

		try {
			int _char1 = 0;
			boolean flag = true;
			int index = 0;

			while (index < data.length && ((data[index] & 0xff) & 0xff) != '>') {
				int _char2 = (int) data[index] & 0xff;
				if (isWhitespace(_char2)) {
					index++;
					continue;
				}

				int num3 = hexDigitValue(_char2);
				if (num3 == -1) {
					throw new IllegalArgumentException(IntervalSet2.decodeString(""));
				}

				// The second digit of a pair joins the stored high nibble, so "4A" writes 0x4A.
				if (!flag) {
					stream.writeByte((byte) ((_char1 << 4) + num3));
				} else {
					_char1 = num3;
				}

				flag = !flag;
				index++;
			}

			// An odd digit count pads the last nibble with zero: "ABC" yields 0xAB, 0xC0.
			if (!flag) {
				stream.writeByte((byte) (_char1 << 4));
			}

			return stream.toByteArray();
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	/**
	 * 判断字符是否为空白字符。
	 */
	public boolean isWhitespace(int value) {
		return value == 0 || value == 9 || value == 10 || value == 12 || value == 13 || value == 32;
	}

}
