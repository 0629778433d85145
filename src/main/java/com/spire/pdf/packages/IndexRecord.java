/*
 * Parses a record whose body starts with three ints, major version, minor version and count,
 * followed by count unsigned 16-bit values, and prints them one per line.
 */
package com.spire.pdf.packages;

public class IndexRecord extends IndexBase {

	public int[] values;

	/**
	 * These three static helpers only delegate to AxisValue.
	 */
	public static double intToDouble(int n) {
		return AxisValue.intToDouble(n);
	}

	public static short intToShort(int n) {
		return AxisValue.intToShort(n);
	}

	public static double intToDoubleValue(int n) {
		return AxisValue.intToDoubleValue(n);
	}

	private static String NEWLINE = SystemEnvironment.lineSeparator;
	public int count;
	public int minorVersion;

	public int majorVersion;

	public IndexRecord(int tag, byte[] buffer, int offset, int length) {
		super(tag, buffer, offset, length);
		// Ints sit at offset 0, 4 and 8, values from 12 in 2-byte steps; count 3 reads values at
		// offset+12, +14 and +16, 18 bytes in all.
		majorVersion = ByteReader3.readInt(buffer, offset);
		minorVersion = ByteReader3.readInt(buffer, offset + 4);
		count = ByteReader3.readInt(buffer, offset + 8);
		values = new int[count];
		for (int i = 0; i < count; i++) {
			// Masking with 0xFFFF yields 0 to 65535 instead of a negative int.
			values[i] = ByteReader3.readShort(buffer, offset + 12
					+ i * 2) & 0xFFFF;
		}
	}

	public int valueAt(int i) {
		return values[i];
	}

	@Override
	public String toString() {
		StringBuilder builder = StrBuilder.appendIfNotNull(
				StrBuilder.appendIfNotNull(new StringBuilder(""), super.toString()),
				NEWLINE);
		StrBuilder
				.appendIfNotNull(
						builder,
						new StringBuilder()
								.insert(0,
										RecordText.decode(""))
								.append(DataConverter
										.integerToString(Integer
												.valueOf(count))).append(NEWLINE)
								.toString());
		StrBuilder
				.appendIfNotNull(
						builder,
						new StringBuilder()
								.insert(0,
										ArrayText.decode(""))
								.append(DataConverter
										.integerToString(Integer
												.valueOf(values.length)))
								.append(NEWLINE).toString());
		// i and j advance together, so each of the count values is printed once.
		int i = 0;
		for (int j = 0; j < count; j++) {
			StrBuilder
					.appendIfNotNull(
							builder,
							new StringBuilder()
									.insert(0, ByteReader3.formatValue(values[i]))
									.append(NEWLINE).toString());
			i++;
		}

		return StrBuilder.appendIfNotNull(builder, "").toString();
	}

}
