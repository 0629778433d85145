/*
 * Named object holding an int array that is stored as consecutive two-byte entries, one per value,
 * in a ChecksumBlock record. Both getRecord and readFrom need an indexed context. copyFrom makes
 * an independent copy of another instance's array.
 */
package com.spire.pdf.packages;

public class IntArrayValue3 extends AbstractNamedObject {
	public static final String EMPTY_TEXT = "";
	private int[] values;

	public IntArrayValue3(ImageLayout context) {
		super("", context);
		values = new int[0];
	}

	@Override
	public ObjectType2 getValueNode() {
		return ObjectType2.INT_ARRAY;
	}

	@Override
	public ChecksumBlock getRecord() {
		// Both record paths throw unless the context is indexed.
		if (!context.indexed)
			throw new PdfRuntimeException5(JpegBlockDecoder.decodeString(""));
		// Two bytes per value, so three values give a six-byte record, with value i at byte i*2.
		ChecksumBlock block = newRecord(values.length * 2, true);
		int offset = 0;
		for (int index = 0; index < values.length; index++, offset++) {
			int value = values[index];
			PngStreamUtils.writeShortAt(value, block.data, offset * 2);
		}
		return block;
	}

	/**
	 * Returns the live array, and setValues stores the caller's array as it is. Changes through
	 * either reference show up in later records.
	 */
	public int[] getValues() {
		return values;
	}

	@Override
	public void copyFrom(RegisteredElement other) {
		// The cast requires other to be an IntArrayValue3; the copy is separate from the source
		// array.
		IntArrayValue3 that = (IntArrayValue3) other;
		values = new int[that.values.length];
		System.arraycopy(that.values, 0, values, 0, that.values.length);
	}

	@Override
	public void readFrom(ChecksumBlock block) {
		if (!context.indexed)
			throw new PdfRuntimeException5(IllegalLayoutException.decode(""));
		// A trailing odd byte is ignored, so a seven-byte block yields three values read as
		// unsigned shorts.
		int length = block.data.length / 2;
		values = new int[length];
		int offset = 0;
		for (int index = 0; index < values.length; index++, offset++) {
			values[index] = PngStreamUtils.readUnsignedShort(block.data,
					offset * 2);
		}
	}

	public void setValues(int[] value) {
		this.values = value;
	}

}
