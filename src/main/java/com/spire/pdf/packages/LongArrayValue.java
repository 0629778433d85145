/*
 * A tag value holding a long array, with type code 4 and a fixed data length of 4. setValue
 * accepts only null or a long array. writeTo emits the array followed by zero padding. readFrom
 * reads the values either inline or from a place named by a long read from the stream.
 */
package com.spire.pdf.packages;

public final class LongArrayValue extends TagValueBase {
	private long[] values;

	public LongArrayValue(int tagNumber) {
		super(tagNumber);
	}
	
	@Override
	public void setValue(Object value) {
		if (value != null && !TypeUtil.isInstance(value, long[].class))
			throw new ArgumentException(AbstractChunkEncoder.decodeXorString(""));
		else
			this.values = TypeUtil.cast(value, long[].class);
	}
    public void setValues(long[] value) {
    	this.values = value;  
    }
	
	public long[] getValues() {
		return values;
	}
	@Override
	public long getDataLength() {
		return (long) 4;
	}

	@Override
	public int getTypeCode() {
		return 4;
	}
	@Override
	public void writeTo(PrimitiveStream output) {
		output.writeLongArray(values);
		// With one value the padding is 0 bytes; with an empty array it is 4, which fills the
		// 4-byte field.
		long padding = (long) (4 - 4 * values.length);
		output.writeBytes(new byte[(int) padding]);
	}
	@Override
	public void readFrom(PrimitiveStream input, long length) {
		// When the converted length equals 1, one value is read in place. Otherwise a long is
		// read, passed to input.readFrom as a position, and then length values are read.
		if (TypeUtil.convert(Long.valueOf(length), 10) == 1) {
			this.values = input.readLongArray(1);
		} else {
			long arrayLength = TypeUtil.changeType(input.readLong(), 10);
			input.readFrom(arrayLength, 0);
			this.values = input.readLongsLong(length);
		}
	}
	@Override
	public ArrayBase2 toVector() {
		return ArrayBase2.asVector(values);
	}
	
	@Override
	public void copyTo(ExifTag target) {
		((LongArrayValue) target).values = ArrayUtils3.copyLongs(this.values);
		super.copyTo(target);
	}
	
	@Override
	public long encodedLength(PrimitiveStream output) {
		long len;
		if (output == null) {
			throw new NullValueException(EcPointDecoder.decodeString(""));
		} else {
			len = 0L;
			// Only arrays of more than one value are written here, and they are counted as the
			// converted element count times 4. A single value or none returns 0, matching the
			// 4-byte data length that holds one value inline.
			if (this.values != null && this.values.length > 1) {
				output.writeLongArray(this.values);
				long arrayLen = TypeUtil.convert(TypeUtil.convert(TypeUtil.convert(this.values.length, 9), 10) * 4L, 10);
				len = arrayLen;
			}

		}
		
		return len;
	}
	@Override
	public ExifTag createEmpty() {
		return new LongArrayValue(this.getTagId());
	}
	
	@Override
	public Object getValue() {
		return this.values;
	}

	
}
