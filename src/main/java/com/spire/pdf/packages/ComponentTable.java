/*
 * Exposes three fixed entries of the underlying ByteProvider by position 0, 1 or 2, as a float or
 * a short array. It also builds a 3x3 float matrix from three further entries. The position
 * constants pick which fixed key is passed to the superclass, and any other position throws
 * IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class ComponentTable extends ByteProvider {
	private static final long serialVersionUID = 8505067385152579334L;
	public static final int FIRST = 0;
	public static final int MIDDLE = 1;
	public static final int LAST = 2;
	private static final String INVALID_INDEX_MESSAGE = ErrorMessages8.translate(ObjectStreamReader
			.decodeString(""));

	public ComponentTable(long offset) {
		super(offset);
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public float[] getFloatArray() {
		return super.getFloatArray();
	}

	@Override
	public float getFloat(int pos) {
		float value = 0;
		switch (pos) {
		case FIRST:
			value = super.getFloat(0x72545243);
			break;
		case MIDDLE:
			value = super.getFloat(0x67545243);
			break;
		case LAST:
			value = super.getFloat(0x62545243);
			break;
		default:
			throw new IllegalArgumentException(INVALID_INDEX_MESSAGE);
		}
		return value;
	}

	@Override
	public short[] getShortArray(int pos) {
		short[] value = null;
		switch (pos) {
		case FIRST:
			value = super.getShortArray(0x72545243);
			break;
		case MIDDLE:
			value = super.getShortArray(0x67545243);
			break;
		case LAST:
			value = super.getShortArray(0x62545243);
			break;
		default:
			throw new IllegalArgumentException(INVALID_INDEX_MESSAGE);
		}
		return value;
	}

	/**
	 * Each fetched array fills one column: the first array's three values go down column 0, the
	 * second's down column 1 and the third's down column 2. Each array needs at least three
	 * values, or an ArrayIndexOutOfBoundsException follows.
	 */
	public float[][] getMatrix() {
		float[][] result = new float[3][3];
		float[] scaleX = getFloatValues(0x7258595A);
		float[] scaleY = getFloatValues(0x6758595A);
		float[] scaleZ = getFloatValues(0x6258595A);

		result[0][0] = scaleX[0];
		result[1][0] = scaleX[1];
		result[2][0] = scaleX[2];

		result[0][1] = scaleY[0];
		result[1][1] = scaleY[1];
		result[2][1] = scaleY[2];

		result[0][2] = scaleZ[0];
		result[1][2] = scaleZ[1];
		result[2][2] = scaleZ[2];

		return result;
	}
}
